/*
 * Tests the RulerTools menu under Robolectric: each button's target, home and close, how the
 * isCalllRunningFirstTime preference decides whether a tool opens at once or waits for an
 * interstitial's dismissal, and the values opening the menu writes into RulerSettings.instance.
 * open builds a fresh RulerTools through the full lifecycle, and assertOpens clicks a view and
 * pops the single intent it started. That preference lives in the default shared preferences and
 * carries across clicks and across activity instances; Robolectric starts each test with empty
 * preferences.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity.Abrov_RulerMsainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import settings.RulerSettings;

/** Jobs: the tools menu (RulerTools) opens the tools and fills the ruler's settings. */
@RunWith(RobolectricTestRunner.class)
public class RulerToolsTest {
    private static RulerTools open() {
        return Robolectric.buildActivity(RulerTools.class).setup().get();
    }

    /**
     * The click must start its activity synchronously; if it waits for an ad,
     * getNextStartedActivity returns null and the chained calls throw NullPointerException.
     */
    private static void assertOpens(RulerTools tools, int id, Class<?> tool) {
        tools.findViewById(id).performClick();
        assertEquals(tool.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolsMenuOpensEachToolAndCloses() {
        RulerTools tools = open();
        assertOpens(tools, R.id.width, WidthActivity.class);
        assertOpens(tools, R.id.width, WidthActivity.class); // later use: showInterstitial(4), no ad loaded
        assertOpens(tools, R.id.height, HeightActivity.class);
        assertOpens(tools, R.id.distance, DistanceActivity.class);
        assertOpens(tools, R.id.ruler, Abrov_RulerMsainActivity.class); // showInterstitial(2)
        // Home and close both finish the screen; a second instance is opened for close because the
        // first is already finishing.
        tools.findViewById(R.id.home).performClick();
        assertTrue(tools.isFinishing());
        RulerTools other = open();
        other.findViewById(R.id.close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void firstUseFlagOpensDirectlyOnceThenThroughTheInterstitial() {
        RulerTools tools = open();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tools);
        InterstitialAd ad = new InterstitialAd();
        tools.setInterstitialAd(ad);
        assertOpens(tools, R.id.width, WidthActivity.class); // first use: no ad in the way
        // The stored value is read with a default of true, so false shows the first click really
        // wrote the flag.
        assertFalse(prefs.getBoolean("isCalllRunningFirstTime", true));

        tools.findViewById(R.id.ruler).performClick(); // the flag is shared: the ruler now waits for the ad
        assertNull(shadowOf(tools).getNextStartedActivity());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(Abrov_RulerMsainActivity.class.getName(),
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        assertNull(tools.getInterstitialAd()); // the next ad was requested: no fill

        // Setting the ad again shows that width, not only the ruler, now waits for the ad while
        // the flag is false.
        tools.setInterstitialAd(ad);
        tools.findViewById(R.id.width).performClick();
        assertNull(shadowOf(tools).getNextStartedActivity());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(WidthActivity.class.getName(),
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());

        // Back stores the flag as true again before finishing, so the next instance opens one tool
        // directly even with an ad set, then clears the flag once more.
        tools.onBackPressed();
        assertTrue(prefs.getBoolean("isCalllRunningFirstTime", false));
        assertTrue(tools.isFinishing());
        RulerTools again = open();
        again.setInterstitialAd(new InterstitialAd());
        assertOpens(again, R.id.ruler, Abrov_RulerMsainActivity.class);
        assertFalse(prefs.getBoolean("isCalllRunningFirstTime", true));
    }

    @Test
    @Config(qualifiers = "land")
    public void toolsMenuFillsRulerSettingsUnderTheReadersNames() {
        // RulerSettings.instance is one shared object that each open fills; s keeps the same
        // reference, so the second open below overwrites the first values in place.
        RulerSettings s = RulerSettings.instance;
        DisplayMetrics dm = open().getResources().getDisplayMetrics();
        // The land qualifier makes width exceed height, which exposes the swap: screenWidth
        // receives heightPixels and screenHeight receives widthPixels.
        assertTrue(dm.widthPixels > dm.heightPixels);
        assertEquals(dm.heightPixels, s.screenWidth, 0f);
        assertEquals(dm.widthPixels, s.screenHeight, 0f);
        // Expected sizes come from the same display metrics, as pixels in one millimetre and in
        // one thirty-second of an inch; with nothing stored, each value fills both its px-per
        // field and its interval field.
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, dm);
        float inch32 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1f / 32, dm);
        assertEquals(mm, s.pxPerMm, 1e-4f);
        assertEquals(mm, s.mmInterval, 1e-4f);
        assertEquals(inch32, s.pxPer32ndInch, 1e-4f);
        assertEquals(inch32, s.inchInterval, 1e-4f);
        // pxSize stays 1, and unit and direction fall back to inch and ruler_direction_right when
        // nothing is stored.
        assertEquals(1f, s.pxSize, 0f);
        assertEquals("inch", s.unit);
        assertEquals("ruler_direction_right", s.direction);

        // The preferences are written through one opened instance, then a second open reads them
        // back: stored sizes replace the computed ones exactly, so 7 lands in both millimetre
        // fields and 3 in both inch fields.
        PreferenceManager.getDefaultSharedPreferences(open()).edit().putString("unit", "cm")
                .putFloat("size_1mm", 7f).putFloat("size1_32inch", 3f)
                .putString("ruler_direction", "ruler_direction_left").commit();
        open();
        assertEquals(7f, s.pxPerMm, 0f);
        assertEquals(7f, s.mmInterval, 0f);
        assertEquals(3f, s.pxPer32ndInch, 0f);
        assertEquals(3f, s.inchInterval, 0f);
        assertEquals("cm", s.unit);
        assertEquals("ruler_direction_left", s.direction);
    }
}
