/*
 * Finds the ruler screen's surface view and calibrate button by id, once, in the constructor, and
 * holds them in public final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_MinSurfacseView;

/**
 * The views of layout activity_main_ruler.
 */
public class ActivityMainRulerBinding extends ViewDataBinding {
    public final AbrovRulr_MinSurfacseView rulerView;
    public final Button btnCalibrate;

    public ActivityMainRulerBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the count of observable local fields, because no variables are bound.
        super(bindingComponent, root, 0);
        this.rulerView = root.findViewById(R.id.ruler_view);
        this.btnCalibrate = root.findViewById(R.id.btn_calibrate);
    }
}
