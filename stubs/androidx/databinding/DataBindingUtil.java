// Stand-in for the data binding runtime's DataBindingUtil: sets an activity's content from a layout
// and binds the inflated views through the app's mappers.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        int count = content.getChildCount();
        if (count == 1) {
            return (T) mapper.getDataBinder(null, content.getChildAt(0), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = content.getChildAt(i);
        }
        return (T) mapper.getDataBinder(null, views, layoutId);
    }
}
