/*
 * Drives MainActivity under Robolectric, checking where each of its three image clicks leads and
 * what gates the gallery. Every test begins with start, which fixes the storage grant state on the
 * application before the activity is built. next pops the most recent started intent from the
 * shadow's queue and checks its target, so tests call it once per expected intent, in click order.
 * Interstitial tests inject an ad object and fire its dismissal callback by hand, in place of the
 * user closing the ad.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Jobs of the main screen: its three images, the storage permissions, the interstitial and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * READ and WRITE are granted, denied and checked together throughout this class, never one
     * alone.
     */
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The grant or denial is applied before buildActivity because setup runs create, start and
     * resume at once, and any permission check made there must already see the chosen state.
     */
    private MainActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call after one click finds
     * nothing. If nothing was started, intent is null and the assertion line throws
     * NullPointerException.
     */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Sends a full down-up pair because Android's default back handling fires on key up after a
     * tracked key down; idling the main looper then runs whatever the activity posted, such as
     * showing the exit dialog.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuImageOpensToolsAndArRulerImageOpensWidth() {
        MainActivity main = start(true);
        main.ivMenu.performClick();
        // The default of 0 makes a missing ads extra fail rather than match the expected 111.
        assertEquals(111, next(main, RulerTools.class).getIntExtra("ads", 0));
        main.ivArRuler.performClick();
        next(main, WidthActivity.class);
    }

    @Test
    public void galleryImageWithPermissionsMakesFolderAndOpensGallery() {
        MainActivity main = start(true);
        main.ivGallery.performClick();
        // With permissions already granted, the click itself creates the ScreenShots folder under
        // the app's files directory and starts RecentImages without any permission request.
        assertTrue(new File(main.getFilesDir(), "ScreenShots").isDirectory());
        next(main, RecentImages.class);
    }

    @Test
    public void galleryImageWithoutPermissionsAsksForBothThenOpensGalleryOnAnswer() {
        MainActivity main = start(false);
        main.ivGallery.performClick();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Request code 10 is reused below in every onRequestPermissionsResult call, so the
        // activity matches those answers to this gallery request.
        assertEquals(10, request.requestCode);
        List<String> asked = Arrays.asList(request.requestedPermissions);
        assertTrue(asked.contains(READ) && asked.contains(WRITE));
        // the system's permission dialog, nothing else
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The folder is not created while permission is still pending.
        assertFalse(new File(main.getFilesDir(), "ScreenShots").exists());

        // a denial opens nothing; it asks again only while the system would still show its dialog
        int denied = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(10, request.requestedPermissions, new int[] {denied, denied});
        assertNull(shadowOf(main).getNextStartedActivity());
        // assertSame on the recorded request shows the denial triggered no new request while the
        // rationale flag was still false.
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        assertFalse(new File(main.getFilesDir(), "ScreenShots").exists());
        // Setting the rationale flag for READ alone is enough for the next denial to ask again,
        // which records a new request object.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        main.onRequestPermissionsResult(10, request.requestedPermissions, new int[] {denied, denied});
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());

        // The grant is set on the application before the granted answer arrives, so any permission
        // check the activity makes after the result agrees with the result array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        int granted = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(10, request.requestedPermissions, new int[] {granted, granted});
        assertTrue(new File(main.getFilesDir(), "ScreenShots").isDirectory());
        next(main, RecentImages.class);
        // the answer is kept, so the next tap opens the gallery without asking
        main.ivGallery.performClick();
        next(main, RecentImages.class);
    }

    @Test
    public void loadedInterstitialOpensToolsAndGalleryWhenDismissed() {
        MainActivity main = start(true);
        // With an ad set, the click starts nothing by itself; the intent appears only once the
        // dismissal callback registered on the ad is fired by hand.
        InterstitialAd ad = new InterstitialAd();
        main.setInterstitialAd(ad);
        main.ivMenu.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(111, next(main, RulerTools.class).getIntExtra("ads", 0));
        // the next ad is requested at once; the stand-in answers "no fill"
        assertNull(main.getInterstitialAd());

        // The same ad is set again because the earlier dismissal left getInterstitialAd null; the
        // gallery path likewise waits for dismissal, then makes the folder before opening
        // RecentImages.
        main.setInterstitialAd(ad);
        main.ivGallery.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertTrue(new File(main.getFilesDir(), "ScreenShots").isDirectory());
        next(main, RecentImages.class);
    }

    @Test
    public void backShowsExitDialogWhoseNoStaysAndYesLeaves() {
        MainActivity main = start(true);
        // The first back shows the exit dialog; No must close it and leave the activity running.
        back(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button is clicked directly on the shown AlertDialog, and the looper is idled so the
        // dismissal posted by the click has run before isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        back(main);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // no dialog on a closing screen
        back(main);
        // After Yes the activity is finishing, and a further back must not leave a fragment tagged
        // exit in the support fragment manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exit"));
    }
}
