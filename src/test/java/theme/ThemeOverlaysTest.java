/*
 * Robolectric test of ThemeOverlays.applyThemeOverlay. It reads isLightTheme from the resulting
 * context to tell which theme applied. Without attributes the context comes back unchanged. A
 * materialThemeOverlay wraps it once, and a context that is already wrapped is not wrapped again.
 * When the view's own android:theme is also given, that theme decides the result.
 */
package theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a view's overlay theme is applied to its context once and not wrapped again. */
@RunWith(RobolectricTestRunner.class)
public class ThemeOverlaysTest {
    private static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        // resolveAttribute follows references, and any non-zero data counts as light.
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void overlayIsAppliedOnceAndTheViewThemeWins() {
        Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With null attributes there is no overlay, so the same context object is returned.
        assertSame(app, ThemeOverlays.applyThemeOverlay(app, null, 0, 0));
        AttributeSet dark = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = ThemeOverlays.applyThemeOverlay(app, dark, 0, 0);
        // The wrapper carries the overlay's style id, and that style turns isLightTheme off.
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertTrue(isLight(app));
        assertFalse(isLight(wrapped));
        // Applying the same overlay to the wrapped context returns that context instead of nesting
        // another wrapper.
        assertSame(wrapped, ThemeOverlays.applyThemeOverlay(wrapped, dark, 0, 0));

        AttributeSet darkInLightView = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        // With both attributes set, the light android:theme decides the result over the dark
        // overlay.
        assertTrue(isLight(ThemeOverlays.applyThemeOverlay(app, darkInLightView, 0, 0)));
    }
}
