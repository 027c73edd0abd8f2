/*
 * Dialog click handler that ignores the click; its constructor takes the calibration view and
 * stores nothing from it.
 */
package calibration;

import android.content.DialogInterface;

import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_CalibratisonSurfaceView;

public class IdleClickListener implements DialogInterface.OnClickListener {
    public IdleClickListener(AbrovRulr_CalibratisonSurfaceView abrovRulr_calibratisonSurfaceView) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing happens
    }
}
