/*
 * Starts WidthActivity, HeightActivity and DistanceActivity with an OpenGL ES 3.0 device
 * configuration and taps the AR scene view, checking anchors, shown text, the line node's length
 * and position, the reset on a further tap, and that a tap on a label adds no anchor. A
 * native-graphics test presses each tool's screenshot button: the first press requests both
 * storage permissions, and once granted a copy made off the main thread saves one JPEG of the AR
 * view's size into ScreenShots and toasts.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.ux.ArFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;

/** Jobs: the AR tools (width, height, distance) measure from taps on the AR view and save screenshots. */
@RunWith(RobolectricTestRunner.class)
public class ArToolsTest {
    @Before
    public void openGlEs3() {
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits and the minor in the lower,
        // so 0x30000 reports OpenGL ES 3.0 to any check made while a tool starts.
        info.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    private static <T extends AppCompatActivity> T start(Class<T> tool) {
        return Robolectric.buildActivity(tool).setup().get();
    }

    /** A user's tap at (x, y) px on the AR view: a hit on the wall at (x / 1000, -y / 1000, -1) m. */
    private static void tap(AppCompatActivity activity, float x, float y) {
        View view = ((ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment)).getArSceneView();
        // Down and up 10 ms apart at one point form a tap, not a drag or long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertAt(float x, float y, Vector3 v) {
        assertEquals(x, v.x, 1e-5f);
        assertEquals(y, v.y, 1e-5f);
        assertEquals(-1f, v.z, 1e-5f);
    }

    @Test
    public void widthTwoTapsDrawTheLineAndShowTheDistance() {
        WidthActivity a = start(WidthActivity.class);
        tap(a, 20, 20);
        assertNotNull(a.firstAnchor);
        assertFalse(ShadowLog.getLogsForTag("getTrackingState").isEmpty()); // onUpdate ran
        tap(a, 20, 15); // on the first anchor's label: onTap, no anchor
        assertFalse(ShadowLog.getLogsForTag("FinalSize: ").isEmpty());
        assertNull(a.secondAnchor);
        tap(a, 260, 340);
        assertNotNull(a.secondAnchor);
        // Hits (0.02, -0.02, -1) and (0.26, -0.34, -1) differ by (0.24, -0.32, 0), so the distance
        // is √(0.0576 + 0.1024) = 0.40 m shown to two places; the line's box is that long along z
        // and is centred on the midpoint (0.14, -0.18).
        assertEquals("0.40 m", a.instructionText.getText().toString());
        assertEquals(0.4f, ((Box) a.lineNode.getRenderable().getCollisionShape()).getSize().z, 1e-5f);
        assertAt(0.14f, -0.18f, a.lineNode.getWorldPosition());

        tap(a, 200, 150); // starts again
        assertNull(a.secondAnchor);
        // After the restart one node remains, the new start from 200 and 150 px at (0.2, -0.15,
        // -1).
        assertEquals(1, a.anchorNodes.size());
        assertAt(0.2f, -0.15f, a.anchorNodes.get(0).getWorldPosition());
        tap(a, 20, 15); // the old label is gone: this is the new second end
        assertNotNull(a.secondAnchor);
    }

    @Test
    public void heightTwoTapsShowTheVerticalDifference() {
        HeightActivity a = start(HeightActivity.class);
        tap(a, 150, 400);
        tap(a, 150, 395); // on the base's label: onTap, no end anchor
        assertNull(a.endAnchor);
        tap(a, 250, 100);
        // Only heights count: base y -0.40 and end y -0.10 give 0.30 m even though x also changed
        // by 0.10.
        assertEquals("0.30 m", a.infoText.getText().toString());

        tap(a, 50, 250); // starts again
        assertNull(a.endAnchor);
        assertEquals(1, a.anchorNodes.size());
        assertEquals(-0.25f, a.startAnchor.getPose().ty(), 1e-6f);
    }

    @Test
    public void distanceTapShowsDistanceFromTheCamera() {
        DistanceActivity a = start(DistanceActivity.class);
        tap(a, 300, 400);
        // The expected value is the hit's length from the origin, where the camera stands here:
        // (0.3, -0.4, -1) gives √1.25 ≈ 1.118.
        assertEquals(Math.sqrt(0.09 + 0.16 + 1), shownDistance(a), 1e-5);
        tap(a, 100, 0); // the anchor moves
        // The distance follows the new hit (0.1, 0, -1): √1.01 ≈ 1.005.
        assertEquals(Math.sqrt(0.01 + 1), shownDistance(a), 1e-5);
    }

    private static double shownDistance(DistanceActivity a) {
        String text = a.distanceText.getText().toString();
        assertTrue(text, text.startsWith("Distance= ") && text.endsWith(" metres"));
        // 10 is the length of "Distance= " and 7 that of " metres", leaving just the number to
        // parse.
        return Double.parseDouble(text.substring(10, text.length() - 7));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotAsksForStorageThenSavesTheArView() throws Exception {
        // Permissions are denied again at the end of each round, so every tool starts from the
        // request path.
        for (Class<? extends AppCompatActivity> tool : Arrays.asList(WidthActivity.class, HeightActivity.class, DistanceActivity.class)) {
            AppCompatActivity a = start(tool);
            File dir = new File(a.getFilesDir(), "ScreenShots");
            a.findViewById(R.id.capture_screenshot).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            // Without both permissions the button only requests them, with code 10, and writes
            // nothing.
            assertEquals(10, request.requestCode);
            assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                    new HashSet<>(Arrays.asList(request.requestedPermissions)));
            assertFalse(dir.exists());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int toasts = ShadowToast.shownToastCount();
            a.findViewById(R.id.capture_screenshot).performClick();
            // The saved toast arrives from work off the main thread, so each round sleeps 10 ms
            // and drains the main looper, giving up after 500 rounds, about 5 s.
            for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) { // the copier thread
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Screenshot saved", ShadowToast.getTextOfLatestToast());
            File[] files = dir.listFiles();
            assertEquals(1, files.length);
            // The name is the save time as year-month-day hour.minute.second plus .jpeg.
            assertTrue(files[0].getName(), files[0].getName().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d\\.\\d\\d\\.\\d\\d\\.jpeg"));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(files[0])) {
                BitmapFactory.decodeStream(in, null, options);
            }
            assertEquals("image/jpeg", options.outMimeType);
            View arView = ((ArFragment) a.getSupportFragmentManager().findFragmentById(R.id.ux_fragment)).getArSceneView();
            assertTrue(arView.getWidth() > 0);
            // The image has the AR view's pixel size, so the whole view is captured unscaled.
            assertEquals(arView.getWidth(), options.outWidth);
            assertEquals(arView.getHeight(), options.outHeight);
            // Deleting the file and folder keeps the one-file count true for the next tool.
            files[0].delete();
            dir.delete();
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
