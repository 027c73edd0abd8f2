/*
 * Drives ApplicaitonClass and its AppOpenAdManager through activity lifecycles and direct
 * onMoveToForeground calls, setting the manager's ad, load time and loading flag by hand, to check
 * when an ad is shown, what clears it and when the ad counts as too old.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job: app-open ads (last started activity, show on foreground, reload, expiry, in-flight guard). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private final ApplicaitonClass app = (ApplicaitonClass) RuntimeEnvironment.getApplication();
    private final ApplicaitonClass.AppOpenAdManager manager = app.appOpenAdManager;

    private static void background(ActivityController<?> controller) {
        // The process-level lifecycle reports the move to background only after a delay, so a
        // second of main-looper time is let pass and the next start counts as a new foreground.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdShownOnForegroundThenReloadedAfterDismissal() {
        // Running the startup provider sets up the process-wide lifecycle whose foreground events
        // the application follows.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<AgreementActivity> first = Robolectric.buildActivity(AgreementActivity.class).setup();
        assertSame(first.get(), app.currentActivity);
        // The first foreground found no ad and loaded one: the stand-in answered "no fill".
        assertNull(manager.appOpenAd);
        assertFalse(manager.isLoading);

        AppOpenAd ad = new AppOpenAd();
        manager.appOpenAd = ad;
        // A current load time keeps the ad within its four-hour lifetime, so the coming return to
        // foreground shows it.
        manager.loadTime = System.currentTimeMillis();
        background(first);
        first.restart().resume();
        assertTrue(manager.isShowingAd);
        assertNotNull(ad.getFullScreenContentCallback());

        ActivityController<AgreementActivity> second = Robolectric.buildActivity(AgreementActivity.class).setup();
        // The second activity starts while the ad is up, yet currentActivity still names the
        // first, so it is not moved during a showing ad.
        assertSame(first.get(), app.currentActivity);

        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertFalse(manager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertFalse(manager.isLoading);
        // Leave the process in the background: its lifecycle owner outlives this test.
        background(second);
        background(first);
    }

    @Test
    public void appOpenAdExpiresAfterFourHoursAndNoSecondLoadInFlight() {
        AppOpenAd stale = new AppOpenAd();
        manager.appOpenAd = stale;
        // Exactly four hours old is treated as expired while one minute less is still shown, so
        // the cutoff is strictly under four hours.
        manager.loadTime = System.currentTimeMillis() - Duration.ofHours(4).toMillis();
        app.onMoveToForeground();
        assertFalse(manager.isShowingAd);
        assertNull(stale.getFullScreenContentCallback());

        AppOpenAd fresh = new AppOpenAd();
        manager.appOpenAd = fresh;
        manager.loadTime = System.currentTimeMillis() - Duration.ofHours(4).minusMinutes(1).toMillis();
        app.onMoveToForeground();
        assertTrue(manager.isShowingAd);
        fresh.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(
                new com.google.android.gms.ads.AdError(0, "failed", "test"));
        assertFalse(manager.isShowingAd);
        assertNull(manager.appOpenAd);

        // A load in flight is not doubled: had one started, the stand-in's "no fill" would clear isLoading.
        manager.isLoading = true;
        app.onMoveToForeground();
        assertTrue(manager.isLoading);
    }
}
