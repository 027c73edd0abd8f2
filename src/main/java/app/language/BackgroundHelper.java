/*
 * Sets a RelativeLayout's background to the drawable with the given resource id, loaded through
 * the activity's resources.
 */
package app.language;

import android.widget.RelativeLayout;

import com.alvivik.armeasurementtape.camtoplan.distancefind.localization.LanguageActivity;

public final class BackgroundHelper {
    public static void applyBackground(LanguageActivity activity, int resId, RelativeLayout layout) {
        layout.setBackground(activity.getResources().getDrawable(resId));
    }
}
