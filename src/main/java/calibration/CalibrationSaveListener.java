/*
 * Dialog button handler that saves a calibration. The x of the line's top is taken as the
 * on-screen length of a known reference, whose size depends on the view's mode: 30 mm, 54 mm or 1
 * inch. From it the handler derives pixel sizes per mm and per 1/32 inch into RulerSettings,
 * persists the view's sizes, redraws and shows a confirmation toast.
 */
package calibration;

import android.content.DialogInterface;
import android.widget.Toast;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_CalibratisonSurfaceView;

import prefs.PreferenceHelper;
import settings.RulerSettings;

public class CalibrationSaveListener implements DialogInterface.OnClickListener {
    public final AbrovRulr_CalibratisonSurfaceView view;

    public CalibrationSaveListener(AbrovRulr_CalibratisonSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is measured from the left edge, so the reference is taken to start at x = 0.
        float referencePx = view.rulerLine.lineStartX;

        switch (view.mode) {
            case 0:
                RulerSettings.instance.pxPerMm = referencePx / 30;
                RulerSettings.instance.mmInterval = view.getSize1mm() / view.getSize1px();
                // Converts the view's mm size to 1/32 inch by multiplying by 25.4 mm per inch and
                // dividing by 32.
                RulerSettings.instance.pxPer32ndInch = view.getSize1mm() * 25.4f / 32;
                RulerSettings.instance.inchInterval = view.getSize1_32inch() / view.getSize1px();
                break;
            case 1:
                // 54 mm is treated as 2.125 inches (53.975 mm). For example, referencePx 540 gives
                // 10 px per mm and 540 / 2.125 / 32 ≈ 7.94 px per 1/32 inch.
                RulerSettings.instance.pxPerMm = referencePx / 54.0F;
                RulerSettings.instance.mmInterval = view.getSize1mm() / view.getSize1px();
                RulerSettings.instance.pxPer32ndInch = referencePx / 2.125F / 32.0F;
                RulerSettings.instance.inchInterval = view.getSize1_32inch() / view.getSize1px();
                break;
            case 2:
                // The reference here is one inch: 320 px gives 320 / 25.4 ≈ 12.6 px per mm and 10
                // px per 1/32 inch.
                RulerSettings.instance.pxPerMm = referencePx / 25.4F;
                RulerSettings.instance.mmInterval = view.getSize1mm() / view.getSize1px();
                RulerSettings.instance.pxPer32ndInch = referencePx / 32;
                RulerSettings.instance.inchInterval = view.getSize1_32inch() / view.getSize1px();
                break;
        }

        // This runs for every mode. A mode outside 0–2 leaves RulerSettings unchanged but still
        // persists the values and shows the toast.
        PreferenceHelper.getInstance(view.getContext()).putFloat("size_1mm", view.getSize1mm());
        PreferenceHelper.getInstance(view.getContext()).putFloat("size1_32inch", view.getSize1_32inch());
        // The reference is drawn by the new calibration.
        view.invalidate();

        Toast.makeText(view.getContext(), R.string.toast_save_success, Toast.LENGTH_SHORT).show();
    }
}
