package helpers;

import android.content.Context;
import android.util.TypedValue;

public class DimensionHelper {
    /**
     * The size in px of value in the given TypedValue unit on this display.
     */
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
