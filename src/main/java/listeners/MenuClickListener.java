/*
 * Sends a tap on a main-screen image to the screen picked by the mode fixed at construction. Mode
 * 0 opens WidthActivity at once. Any other mode first shows the activity's interstitial if one is
 * loaded, and hands the mode to RulerAdCallback so the callback can continue. Without an ad, mode
 * 1 opens RulerTools directly. Any other mode opens RecentImages only when both storage
 * permissions are granted, and otherwise asks for them.
 */
package listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.RecentImages;
import com.alvivik.armeasurementtape.camtoplan.distancefind.RulerTools;
import com.alvivik.armeasurementtape.camtoplan.distancefind.WidthActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.RulerAdCallback;

/**
 * The main screen's images: mode 0 the AR ruler, 1 the tools menu, 2 the screenshot gallery. Modes
 * 1 and 2 show a loaded interstitial first; RulerAdCallback then opens the screen.
 */
public class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MenuClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.startActivity(new Intent(activity, WidthActivity.class));
            return;
        }
        InterstitialAd interstitialAd = activity.getInterstitialAd();
        if (interstitialAd != null) {
            // The callback is set before show, so it is in place for the ad's full-screen events.
            interstitialAd.setFullScreenContentCallback(new RulerAdCallback(activity, mode));
            interstitialAd.show(activity);
        } else if (mode == 1) {
            activity.startActivity(new Intent(activity, RulerTools.class).putExtra("ads", 111));
        } else if (activity.getReadStoragePermission() == PackageManager.PERMISSION_GRANTED
                && activity.getWriteStoragePermission() == PackageManager.PERMISSION_GRANTED) {
            // The ScreenShots folder is made before the gallery opens.
            activity.createDirIfNotExists("/ScreenShots");
            activity.startActivity(new Intent(activity, RecentImages.class));
        } else {
            // Reached by every mode other than 0 and 1 without an ad, for example mode 5, when
            // either permission is missing; nothing opens here.
            activity.requestStoragePermissions();
        }
    }
}
