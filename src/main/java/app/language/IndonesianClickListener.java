/*
 * Handles a click by setting the "in" locale on the given LanguageActivity and asking it to
 * refresh its language selection.
 */
package app.language;

import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.localization.LanguageActivity;

import v4.AppInitializer;
import v4.LanguagePreferences;

public class IndonesianClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public IndonesianClickListener(LanguageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        AppInitializer.setLocale(activity, "in");
        activity.updateLanguageSelection();
        // Stored as true on every click, so choosing again leaves the flag set.
        LanguagePreferences.getInstance(activity).setLanguageSelected(true);
    }
}
