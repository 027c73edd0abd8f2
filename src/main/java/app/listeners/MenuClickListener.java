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
 * Listener whose action is picked by DEFAULT_MODE. Modes 0 and 1 close the screen, 3 and 4 open a
 * screen directly, and 2 and any other value use the first-run flag.
 */
public final class MenuClickListener implements View.OnClickListener {

    public MenuClickListener(RulerTools rulerTools, int i) {
        this.DEFAULT_MODE = i;
        this.rulerTools = rulerTools;
    }

    // Selects which menu action this listener performs.
    public final int DEFAULT_MODE;

    @Override
    public final void onClick(View view) {
        // Modes 2 and default share the "isCalllRunningFirstTime" key, so the first use of either
        // clears it for both. Every later tap goes through showInterstitial.
        switch (this.DEFAULT_MODE){
            case 0: RulerTools rulerTools1 = rulerTools;
                rulerTools1.finish();return;
        case 1: RulerTools rulerTools2 = rulerTools;
            rulerTools2.finish();return;
        case 2:RulerTools rulerTools3 = rulerTools;
            // The flag is cleared before the activity starts, so only the first tap ever reaches
            // WidthActivity this way.
            if (PreferenceManager.getDefaultSharedPreferences(rulerTools3.getApplicationContext()).getBoolean("isCalllRunningFirstTime", true)) { PreferenceManager.getDefaultSharedPreferences(rulerTools3.getApplicationContext()).edit().putBoolean("isCalllRunningFirstTime", false).apply();rulerTools3.startActivity(new Intent(rulerTools3, WidthActivity.class)); } else { rulerTools3.showInterstitial(4); }return;
        case 3:RulerTools rulerTools4 = rulerTools;
            rulerTools4.startActivity(new Intent(rulerTools4, HeightActivity.class));return;
        case 4: RulerTools rulerTools5 = rulerTools;
            rulerTools5.startActivity(new Intent(rulerTools5, DistanceActivity.class));return;
        default: RulerTools rulerTools6 = rulerTools;
            if (PreferenceManager.getDefaultSharedPreferences(rulerTools6.getApplicationContext()).getBoolean("isCalllRunningFirstTime", true)) {PreferenceManager.getDefaultSharedPreferences(rulerTools6.getApplicationContext()).edit().putBoolean("isCalllRunningFirstTime", false).apply();rulerTools6.startActivity(new Intent(rulerTools6, Abrov_RulerMsainActivity.class));} else {rulerTools6.showInterstitial(2);}return;
    }
    }

    public final RulerTools rulerTools;
}
