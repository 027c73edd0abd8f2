/*
 * Binds the record layout through its root alone: it looks up no child views and observes no
 * fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Layout activity_record: just its root.
 */
public class ActivityRecordBinding extends ViewDataBinding {
    public ActivityRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
