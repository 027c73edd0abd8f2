/*
 * Dialog click handler whose click does nothing; its constructor accepts the calibration view but
 * keeps no reference to it.
 */
package calibration;

import android.content.DialogInterface;

import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_CalibratisonSurfaceView;

public class EmptyClickListener implements DialogInterface.OnClickListener {
    public EmptyClickListener(AbrovRulr_CalibratisonSurfaceView abrovRulr_calibratisonSurfaceView) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
