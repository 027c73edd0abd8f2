/*
 * Tests LanguageActivity: fourteen language buttons, a choice stored through LanguagePreferences
 * and applied to the activity's resource configuration, a default taken from the system locale,
 * and the start, back and toolbar home actions. CODES, BUTTONS and FLAGS are parallel arrays, so
 * index i names the same language in all three and they must change together. Highlights are
 * compared by drawable constant state, which drawables loaded from the same resource share.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.localization;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.util.Locale;

import app.language.LanguageAdListener;
import v4.LanguagePreferences;

/** Job: the language screen (14 buttons, the system language, start, back and home). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private static final String[] CODES = {"de", "en", "es", "fr", "in", "it", "pt", "ru", "tr", "ar", "th", "vi", "ja", "ko"};
    private static final int[] BUTTONS = {R.id.btnDe, R.id.btnEn, R.id.btnEs, R.id.btnFr, R.id.btnIndo, R.id.btnIt,
            R.id.btnPt, R.id.btnRu, R.id.btnTr, R.id.btnAr, R.id.btnTh, R.id.btnVietnam, R.id.btnJa, R.id.btnKo};
    private static final int[] FLAGS = {R.id.imgDe, R.id.imgEn, R.id.imgEs, R.id.imgFr, R.id.imgIndo, R.id.imgIt,
            R.id.imgPt, R.id.imgRu, R.id.imgTr, R.id.imgAr, R.id.imgTh, R.id.imgVietNam, R.id.imgJa, R.id.imgKo};

    @Test
    public void languageButtonStoresAppliesAndHighlightsItsCode() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Only the constant states are kept, because a view's background is its own drawable
        // instance that shares its resource's constant state.
        Object selected = screen.getDrawable(R.drawable.custom_lamguage_selected).getConstantState();
        Object plain = screen.getDrawable(R.drawable.custom_button_lamguage).getConstantState();
        // Every button from every other selection, so no case may leave a stale highlight.
        for (int from = 0; from < CODES.length; from++) {
            for (int to = 0; to < CODES.length; to++) {
                screen.findViewById(BUTTONS[from]).performClick();
                screen.findViewById(BUTTONS[to]).performClick();
                String message = CODES[from] + " -> " + CODES[to];
                // Each click stores its code and leaves system-language mode, so
                // usesSystemLanguage is false after any click.
                assertEquals(message, CODES[to], LanguagePreferences.getInstance(screen).getLanguage());
                assertFalse(LanguagePreferences.getInstance(screen).usesSystemLanguage());
                // The expected code passes through new Locale, so it is compared in the form
                // Locale normalises to, the same form the configuration's first locale reports.
                assertEquals(message, new Locale(CODES[to]).getLanguage(),
                        screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
                // Only the clicked index may show its flag and the selected background; every
                // other flag must be GONE and every other button plain.
                for (int i = 0; i < CODES.length; i++) {
                    assertEquals(message + " " + CODES[i], i == to ? View.VISIBLE : View.GONE,
                            screen.findViewById(FLAGS[i]).getVisibility());
                    assertSame(message + " " + CODES[i], i == to ? selected : plain,
                            screen.findViewById(BUTTONS[i]).getBackground().getConstantState());
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "fr")
    public void languageWithNoChoiceStoresTheSystemLanguage() {
        // With the fr qualifier and nothing stored, creating the screen saves the system language
        // fr as the choice, applies it, and highlights the French button and flag alone.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("fr", LanguagePreferences.getInstance(screen).getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgFr).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imgEn).getVisibility());
        assertSame(screen.getDrawable(R.drawable.custom_lamguage_selected).getConstantState(),
                screen.findViewById(R.id.btnFr).getBackground().getConstantState());
        assertSame(screen.getDrawable(R.drawable.custom_button_lamguage).getConstantState(),
                screen.findViewById(R.id.btnEn).getBackground().getConstantState());
    }

    @Test
    public void languageStartOpensMainAfterLoadedInterstitial() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // With no loaded interstitial, start opens MainActivity at once and finishes the screen.
        screen.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        LanguageActivity withAd = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A one-element array lets the anonymous subclass record the show call, since a captured
        // local must be effectively final.
        boolean[] shown = {false};
        // The subclass reports a loaded ad and records show; placed in the interstitialAd field,
        // it makes start show the ad and wait instead of navigating.
        withAd.interstitialAd = new InterstitialAd(withAd, "placement") {
            @Override public boolean isAdLoaded() { return true; }
            @Override public void show() { shown[0] = true; }
        };
        withAd.findViewById(R.id.start_button).performClick();
        assertTrue(shown[0]);
        assertNull(shadowOf(withAd).getNextStartedActivity());
        assertFalse(withAd.isFinishing());
        // Firing the dismissal callback on a LanguageAdListener built for the screen is enough on
        // its own to open MainActivity and finish the screen.
        new LanguageAdListener(withAd).onInterstitialDismissed(withAd.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(withAd).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withAd.isFinishing());
    }

    @Test
    public void languageBackAndToolbarHomeLeaveTheApp() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Back kills the app's own process rather than just finishing; ShadowProcess records the
        // kill instead of ending the test JVM.
        screen.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The recorded kills are cleared, so the next check proves the toolbar click killed the
        // process again.
        ShadowProcess.clearKilledProcesses();
        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar's home control is reached as an ImageButton child, and every ImageButton
        // child found is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
