/*
 * Writes PNG screenshots with chosen modification times into the ScreenShots folder and drives
 * RecentImages and FullScreenImage. The gallery is checked for newest-first order in a
 * three-column grid, a no-files label for an empty folder, a code 20 request for both storage
 * permissions and listing once granted, and leaving by its back image or key. A thumbnail tap must
 * open the viewer on that path, and a long press asks before deleting, with yes alone removing
 * file and row.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static com.alvivik.armeasurementtape.camtoplan.distancefind.MainScreenTest.READ;
import static com.alvivik.armeasurementtape.camtoplan.distancefind.MainScreenTest.WRITE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import app.listeners.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs of the screenshot gallery, the full-screen viewer and deleting a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The same folder the screenshot tools save into, under the application's files directory, so
     * the gallery sees the shots written here.
     */
    private final File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ScreenShots");

    /**
     * Writes a real 8×8 PNG so the image loader has something to decode, then sets the
     * modification time the gallery orders by.
     */
    private File shot(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Names a, b, c are handed out of time order in the tests, so a sort by name would fail
        // their order checks.
        file.setLastModified(modified);
        return file;
    }

    private RecentImages open(boolean granted) {
        if (granted) {
            // Permissions are set before the activity is built because it checks them while being
            // created.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        }
        RecentImages gallery = Robolectric.buildActivity(RecentImages.class).setup().get();
        // Idling runs any main-thread work posted during setup before the test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private static List<String> shown(RecentImages gallery) {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : gallery.getAdapter().getImageItemList()) {
            paths.add(item.getPath());
        }
        return paths;
    }

    private static ImageView thumbnail(RecentImages gallery, int row) {
        // Only holders already laid out are found, so callers ask for rows the grid has bound;
        // img_main is the thumbnail in each cell.
        return gallery.rvRecentImage.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_main);
    }

    /** Waits (bounded) for Glide's decoding thread to hand the image to the view. */
    private static boolean loaded(ImageView view) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s, each idling the main looper so an image posted
        // back from the decoding thread reaches the view.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable() != null;
    }

    @Test
    public void galleryListsScreenshotsNewestFirstInThreeColumns() throws Exception {
        File old = shot("a.png", 1_000_000L);
        File newest = shot("b.png", 3_000_000L);
        File middle = shot("c.png", 2_000_000L);
        RecentImages gallery = open(true);
        // Times of 3, 2 and 1 million ms put b, c and a in that order.
        assertEquals(List.of(newest.getPath(), middle.getPath(), old.getPath()), shown(gallery));
        assertEquals(3, ((GridLayoutManager) gallery.rvRecentImage.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, gallery.rvRecentImage.getVisibility());
        assertEquals(View.GONE, gallery.tvNoFiles.getVisibility());
        assertEquals(3, gallery.rvRecentImage.getChildCount());
        assertTrue(loaded(thumbnail(gallery, 0)));
    }

    @Test
    public void emptyFolderShowsNoFilesLabelInsteadOfGrid() {
        folder.mkdirs();
        RecentImages gallery = open(true);
        assertEquals(View.VISIBLE, gallery.tvNoFiles.getVisibility());
        assertEquals(View.GONE, gallery.rvRecentImage.getVisibility());
    }

    @Test
    public void galleryWithoutPermissionsAsksForBothAndShowsEmptyGrid() throws Exception {
        shot("a.png", 1_000_000L);
        RecentImages gallery = open(false);
        // Denied permissions make the gallery request READ then WRITE with code 20 and leave the
        // adapter empty although a shot exists.
        assertEquals(20, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertEquals(List.of(READ, WRITE), List.of(shadowOf(gallery).getLastRequestedPermission().requestedPermissions));
        assertEquals(0, gallery.getAdapter().getItemCount());
    }

    @Test
    public void galleryListsScreenshotsOnceBothPermissionsAreGranted() throws Exception {
        File file = shot("a.png", 1_000_000L);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        ActivityController<RecentImages> controller = Robolectric.buildActivity(RecentImages.class).setup();
        // Granting and then delivering the code 20 result by hand plays the user's answer; with
        // both granted the gallery loads the list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        int granted = PackageManager.PERMISSION_GRANTED;
        controller.get().onRequestPermissionsResult(20, new String[] {READ, WRITE}, new int[] {granted, granted});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(file.getPath()), shown(controller.get()));
    }

    @Test
    public void backImageAndBackKeyLeaveGallery() {
        RecentImages gallery = open(true);
        gallery.findViewById(R.id.backPress).performClick();
        assertTrue(gallery.isFinishing());
        gallery = open(true);
        // Both key events are sent because back acts on release.
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void tappingThumbnailOpensViewerWithThatFile() throws Exception {
        shot("a.png", 1_000_000L);
        File newest = shot("b.png", 2_000_000L);
        RecentImages gallery = open(true);
        // Row 0 is the newest file, b.png, so its path is the expected extra, and the viewer is
        // then started from that same intent.
        thumbnail(gallery, 0).performClick();
        Intent intent = MainScreenTest.next(gallery, FullScreenImage.class);
        assertEquals(newest.getPath(), intent.getStringExtra("filesName"));
        FullScreenImage viewer = Robolectric.buildActivity(FullScreenImage.class, intent).setup().get();
        assertTrue(loaded(viewer.mPhotoView));
    }

    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // Down, a second of looper time, then up at the same point passes the long-press timeout,
        // so the long-press handler runs before release.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this file?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Idling lets the dismissal and any list update run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void longPressAsksToDeleteAndYesRemovesThatFileAndRow() throws Exception {
        File old = shot("a.png", 1_000_000L);
        File newest = shot("b.png", 3_000_000L);
        File middle = shot("c.png", 2_000_000L);
        RecentImages gallery = open(true);

        // Row 1 holds c.png, which lies between b and a by time.
        longPress(thumbnail(gallery, 1));
        // a long press does not also open the viewer on release
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // No closes the dialog and keeps the file and all three rows.
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertTrue(middle.exists());
        assertEquals(3, shown(gallery).size());

        longPress(thumbnail(gallery, 1));
        // Yes deletes only c.png and its row, leaving b then a with two cells laid out.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(middle.exists());
        assertTrue(old.exists() && newest.exists());
        assertEquals(List.of(newest.getPath(), old.getPath()), shown(gallery));
        assertEquals(2, gallery.rvRecentImage.getChildCount());
    }
}
