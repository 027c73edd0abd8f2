/*
 * Builds RulerActivity through its full lifecycle and checks that its content frame holds exactly
 * one child inflated from activity_ruler, so a different layout or an extra view added to the
 * frame fails.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: RulerActivity shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {
    @Test
    public void rulerActivityShowsItsLayout() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // getSourceLayoutResId reports which layout resource inflated a view, so this compares
        // layout resources rather than view ids.
        assertEquals(R.layout.activity_ruler, shadowOf(content.getChildAt(0)).getSourceLayoutResId());
    }
}
