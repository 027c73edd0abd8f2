/*
 * Ruler geometry read from RulerSettings when the view is built: the tick step is a twentieth of
 * screen width and the ruler length nineteen twentieths of screen height, so 1080x1920 gives 54
 * and 1824. It also keeps the application context, an empty unit name and an empty Rect.
 */
package calibration;

import android.content.Context;
import android.graphics.Rect;

import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_MinSurfacseView;

import settings.RulerSettings;

public class RulerMetrics {
    public Context appContext;
    public float tickStep;
    public float rulerLength;
    public String unitName;
    public Rect bounds;

    public RulerMetrics(AbrovRulr_MinSurfacseView view) {
        this.appContext = view.getContext().getApplicationContext();
        int length = 20;

        this.tickStep = 1f * (RulerSettings.instance.screenWidth / length);
        this.rulerLength = 19f * (RulerSettings.instance.screenHeight / length);
        this.unitName = "";
        this.bounds = new Rect();
    }
}
