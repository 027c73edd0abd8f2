/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute. Any
 * android:theme or app theme set on the same attributes is then applied on top, so code using the
 * returned context sees the overlay plus its own theme. The original context comes back when no
 * overlay is set or the context already carries it.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.ar.sceneform.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {

    /**
     * Order matters: index 0 (android:theme) is read first and wins when both are set.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme, R.attr.theme
    };

    public static final int[] overlayAttrs = {
            com.alvivik.armeasurementtape.camtoplan.distancefind.R.attr.materialThemeOverlay
    };


    public static Context applyThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Reads through the default style attribute and style, so the overlay may come from a
        // style rather than from the attributes themselves.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);

        a.recycle();

        // Apply the theme overlay if available and valid.
        boolean isApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;

        if (themeOverlayResId != 0 && !isApplied) {

            ContextThemeWrapper overlayContextWrapper = new ContextThemeWrapper(context, themeOverlayResId);
            // Read from the original context and the given attributes alone, without default
            // styles.
            a = context.obtainStyledAttributes(attrs, themeAttrs);

            int widgetColorFromOverlay = a.getResourceId(0, 0);
            int widgetColorFromTheme = a.getResourceId(1, 0);

            a.recycle();

            int theme = widgetColorFromOverlay != 0 ? widgetColorFromOverlay : widgetColorFromTheme;
            if (theme != 0) {
                overlayContextWrapper.getTheme().applyStyle(theme, /* force= */ true);
            }

            return overlayContextWrapper;
        }

        return context;
    }
}
