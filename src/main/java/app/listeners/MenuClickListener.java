/*
 * Click handler for the ruler tools screen whose action is picked by the mode fixed at
 * construction. Mode 2 and the default read one shared preference flag that defaults to true:
 * while it is true they set it false and open their screen directly, otherwise they call
 * showInterstitial with a code.
 */
package app.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.DistanceActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.HeightActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.RulerTools;
import com.alvivik.armeasurementtape.camtoplan.distancefind.WidthActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity.Abrov_RulerMsainActivity;

/**
 * Listener whose action is picked by mode. Modes 0 and 1 close the screen, 3 and 4 open a
 * screen directly, and 2 and any other value use the first-run flag.
 */
public final class MenuClickListener implements View.OnClickListener {

    public MenuClickListener(RulerTools rulerTools, int mode) {
        this.mode = mode;
        this.rulerTools = rulerTools;
    }

    // Selects which menu action this listener performs.
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                rulerTools.finish();return;
        case 1:
            rulerTools.finish();return;
        case 2:
            // The flag key is the same as in the default branch, so whichever of the two is
            // clicked first takes the direct route and both go to showInterstitial from then on.
            if (PreferenceManager.getDefaultSharedPreferences(rulerTools.getApplicationContext()).getBoolean("isCalllRunningFirstTime", true)) { PreferenceManager.getDefaultSharedPreferences(rulerTools.getApplicationContext()).edit().putBoolean("isCalllRunningFirstTime", false).apply();rulerTools.startActivity(new Intent(rulerTools, WidthActivity.class)); } else { rulerTools.showInterstitial(4); }return;
        case 3:
            rulerTools.startActivity(new Intent(rulerTools, HeightActivity.class));return;
        case 4:
            rulerTools.startActivity(new Intent(rulerTools, DistanceActivity.class));return;
        default:
            // The default covers every mode other than 0 to 4, such as 5 or -1; it opens the ruler
            // screen or passes 2 to showInterstitial.
            if (PreferenceManager.getDefaultSharedPreferences(rulerTools.getApplicationContext()).getBoolean("isCalllRunningFirstTime", true)) {PreferenceManager.getDefaultSharedPreferences(rulerTools.getApplicationContext()).edit().putBoolean("isCalllRunningFirstTime", false).apply();rulerTools.startActivity(new Intent(rulerTools, Abrov_RulerMsainActivity.class));} else {rulerTools.showInterstitial(2);}return;
    }
    }

    public final RulerTools rulerTools;
}
