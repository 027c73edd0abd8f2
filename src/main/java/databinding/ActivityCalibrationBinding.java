/*
 * Looks up six views of the calibration layout by id, once, in the constructor. It keeps them in
 * public final fields for the screen's code to use: the calibration surface view and five buttons.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_CalibratisonSurfaceView;

/**
 * The views of layout activity_calibration.
 */
public class ActivityCalibrationBinding extends ViewDataBinding {
    public final AbrovRulr_CalibratisonSurfaceView calibrationView;
    public final Button btnMode30mm;
    public final Button btnModeCard;
    public final Button btnModeInch;
    public final Button btnSave;
    public final Button btnReset;

    public ActivityCalibrationBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields, since this layout binds no variables.
        super(bindingComponent, root, 0);
        // findViewById returns null when the root holds no view with that id, so any of these
        // fields is null if the layout lacks it.
        this.calibrationView = root.findViewById(R.id.calibration_view);
        this.btnMode30mm = root.findViewById(R.id.btn_mode_30mm);
        this.btnModeCard = root.findViewById(R.id.btn_mode_card);
        this.btnModeInch = root.findViewById(R.id.btn_mode_inch);
        this.btnSave = root.findViewById(R.id.btn_save);
        this.btnReset = root.findViewById(R.id.btn_reset);
    }
}
