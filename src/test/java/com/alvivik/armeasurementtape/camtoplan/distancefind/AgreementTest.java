/*
 * Starts AgreementActivity under Robolectric and checks the showCalllAgreementar flag, whose
 * default is true. The privacy text carries one link span that opens the priv_link string, or does
 * nothing when no activity can take it. Agreeing needs the ticked box and, when an interstitial ad
 * is set, waits for its dismissal; then the flag is stored as false and FristIntroActivity starts.
 * A stored false flag sends the screen straight on to MainActivity.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.alvivik.armeasurementtape.camtoplan.distancefind.intro.FristIntroActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the terms screen (privacy link, agree only with the box ticked, then the intro). */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * The activity keeps its flag in the application's default preferences, so the tests read and
     * seed it through this same store.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void termsPrivacyLinkOpensViewerOrNothing() {
        AgreementActivity terms = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        Spanned text = (Spanned) terms.getPrivacyText().getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(terms.getPrivacyText());
        Intent view = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(terms.getString(R.string.priv_link), view.getDataString());

        // checkActivities(true) makes an unresolvable start fail, so this click proves the span
        // handles that failure itself: no intent is recorded and the screen stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        spans[0].onClick(terms.getPrivacyText());
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertFalse(terms.isFinishing());
    }

    @Test
    public void termsAgreeNeedsTickedBoxThenStoresFlagAndOpensIntro() {
        AgreementActivity terms = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertFalse(terms.getAgreeButton().isEnabled());
        terms.getAgreeButton().performClick();
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertTrue(prefs.getBoolean("showCalllAgreementar", true));

        terms.getAgreedCheckBox().performClick();
        assertTrue(terms.getAgreeButton().isEnabled());
        terms.getAgreeButton().performClick();
        assertFalse(prefs.getBoolean("showCalllAgreementar", true));
        assertEquals(FristIntroActivity.class.getName(),
                shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());

        // Unticking after agreement disables the button again, so its enabled state follows the
        // box both ways.
        terms.getAgreedCheckBox().performClick();
        assertFalse(terms.getAgreeButton().isEnabled());
    }

    @Test
    public void termsWithLoadedAdAcceptOnlyWhenAdDismissed() {
        AgreementActivity terms = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        InterstitialAd ad = new InterstitialAd();
        // With an ad set, agreeing shows the ad instead of moving on; the flag and the intro start
        // wait for the dismissal callback the ad was given.
        terms.setInterstitialAd(ad);
        terms.getAgreedCheckBox().performClick();
        terms.getAgreeButton().performClick();
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertTrue(prefs.getBoolean("showCalllAgreementar", true));
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertFalse(prefs.getBoolean("showCalllAgreementar", true));
        assertEquals(FristIntroActivity.class.getName(),
                shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsOnceAcceptedForwardToMain() {
        // commit writes synchronously, so the flag is in place before the activity reads it on
        // creation.
        prefs.edit().putBoolean("showCalllAgreementar", false).commit();
        AgreementActivity terms = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }
}
