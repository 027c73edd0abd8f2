/*
 * Dialog button handler that throws away a manual calibration. It recomputes the mm and 1/32-inch
 * pixel sizes from the density the display reports, writes them to RulerSettings and to
 * preferences, and switches the activity and the view to mode 1. It then redraws with the line at
 * the 54 mm mark.
 */
package calibration;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity.Abrov_CalibrationActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_CalibratisonSurfaceView;

import prefs.PreferenceHelper;
import settings.RulerSettings;

public class CalibrationResetListener implements DialogInterface.OnClickListener {

    public final AbrovRulr_CalibratisonSurfaceView view;

    public CalibrationResetListener(AbrovRulr_CalibratisonSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reset to the display's physical metrics and switch to mode 1
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        // applyDimension converts 1 mm using the display's xdpi, so xdpi 254 gives 10 px per mm.
        // RulerSettings is assigned before the view's size getters are read on the next lines.
        RulerSettings.instance.pxPerMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
        PreferenceHelper.getInstance(view.getContext()).putFloat("size_1mm", view.getSize1mm());
        RulerSettings.instance.mmInterval = view.getSize1mm() / view.getSize1px();
        RulerSettings.instance.pxPer32ndInch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1 / 32.0f, dm);
        PreferenceHelper.getInstance(view.getContext()).putFloat("size1_32inch", view.getSize1_32inch());
        RulerSettings.instance.inchInterval = view.getSize1_32inch() / view.getSize1px();
        ((Abrov_CalibrationActivity) view.getContext()).viewModel.mode.setValue(1);
        view.mode = 1;
        // 54 is the divisor that mode 1 uses in CalibrationSaveListener. With getSize1mm() of 10
        // the line sits at x = 540, and saving straight away gives 540 / 54 = 10 px per mm. A
        // screen height of 1920 puts the knob at y = 1280.
        view.rulerLine.setPosition(54 * view.getSize1mm(), (float) view.getScreenH() / 1.5f);
        view.invalidate();
    }
}
