/*
 * Tests FristIntroActivity, a two-page pager with a row of dots, a next button and a skip button.
 * assertDots checks that only the current page's dot has the active colour, and assertCompleted
 * checks the shared end state: firstTime stored as false, LanguageActivity started and the intro
 * finishing.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.intro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.TextView;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.localization.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the two-page intro (pages, dots, next, skip, the first-time flag). */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private static void assertDots(FristIntroActivity intro, int current) {
        assertEquals(2, intro.dotsLayout.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Colours are resolved through getColor and compared as text colours, so a dot
            // recoloured by other means, or a row with a different count, fails.
            int colour = intro.getColor(i == current ? R.color.dot_active : R.color.dot_inactive);
            assertEquals(colour, ((TextView) intro.dotsLayout.getChildAt(i)).getCurrentTextColor());
        }
    }

    private static void assertCompleted(FristIntroActivity intro) {
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("firstTime", true));
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introShowsTwoPagesWithDotsAndNextCompletes() {
        FristIntroActivity intro = Robolectric.buildActivity(FristIntroActivity.class).setup().get();
        assertEquals(2, intro.viewPager.getAdapter().getCount());
        assertEquals(2, intro.viewPager.getChildCount());
        // The pager's child views are checked in the order the pager holds them, with Intro two at
        // index 0, which need not match the page index.
        assertEquals("Intro two", ((TextView) intro.viewPager.getChildAt(0)).getText().toString());
        assertEquals("Intro one", ((TextView) intro.viewPager.getChildAt(1)).getText().toString());
        assertEquals(0, intro.viewPager.getCurrentItem());
        assertDots(intro, 0);

        // The first next moves to page 1 and recolours the dots but starts nothing; only the
        // second, on the last page, completes.
        intro.nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertDots(intro, 1);
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.nextButton.performClick();
        assertCompleted(intro);
    }

    @Test
    public void introSkipOnLastPageCompletesAndLaterStartForwards() {
        FristIntroActivity intro = Robolectric.buildActivity(FristIntroActivity.class).setup().get();
        // Skip acts like next here: on page 0 it only advances, and it completes only from the
        // last page.
        intro.skipButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertNull(shadowOf(intro).getNextStartedActivity());
        intro.skipButton.performClick();
        assertCompleted(intro);

        // Once firstTime is false, a new intro forwards to LanguageActivity and finishes during
        // setup, with no click.
        assertCompleted(Robolectric.buildActivity(FristIntroActivity.class).setup().get());
    }
}
