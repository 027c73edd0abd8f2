/*
 * Exercises splashScreen under Robolectric: its ads-allowed flag, a progress bar that rises one
 * step per UiRunnable tick, the swap to the start button at the maximum, and where that button
 * leads. Ticks are run by hand with new UiRunnable(splash).run(), so progress moves
 * deterministically rather than with the real timer. assertTimerStopped relies on java.util.Timer
 * throwing IllegalStateException from schedule once the timer has been cancelled.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.TimerTask;

import app.work.tasks.UiRunnable;

/** Job: the splash screen (consent, progress by timer ticks, start button, next screen). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static void assertTimerStopped(splashScreen splash) {
        // If the timer were still live, schedule would succeed, the empty task would run
        // harmlessly and assertThrows would fail.
        TimerTask task = new TimerTask() { @Override public void run() { } };
        assertThrows(IllegalStateException.class, () -> splash.getTimer().schedule(task, 1));
    }

    @Test
    public void splashAsksConsentClimbsPerTickThenShowsStart() {
        ActivityController<splashScreen> controller = Robolectric.buildActivity(splashScreen.class).setup();
        splashScreen splash = controller.get();
        assertTrue(splash.getAdsAllowed().get());
        // Progress is read just before the manual tick, so the plus-one check holds whatever the
        // real timer had already done.
        int before = splash.progressBar.getProgress();
        new UiRunnable(splash).run();
        assertEquals(before + 1, splash.progressBar.getProgress());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals(View.GONE, splash.startButton.getVisibility());
        // Ticks run until progress reaches the bar's maximum; after that the bar is invisible, the
        // loading text gone, the start button visible and the timer cancelled.
        while (splash.progressBar.getProgress() < splash.progressBar.getMax()) {
            new UiRunnable(splash).run();
        }
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
        assertEquals(View.GONE, splash.loadingText.getVisibility());
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertTimerStopped(splash);
        controller.destroy();
    }

    @Test
    public void splashTimerStopsWithTheScreen() {
        ActivityController<splashScreen> controller = Robolectric.buildActivity(splashScreen.class).setup();
        // Pausing, stopping and destroying without a single manual tick must still cancel the
        // timer, so a screen closed early leaves no timer running.
        controller.pause().stop().destroy();
        assertTimerStopped(controller.get());
    }

    @Test
    public void splashStartOpensTermsOnFirstRunElseMain() {
        ActivityController<splashScreen> first = Robolectric.buildActivity(splashScreen.class).setup();
        // With fresh preferences showCalllAgreementar is unset, and start opens AgreementActivity;
        // in both branches the splash finishes itself.
        first.get().startButton.performClick();
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        first.destroy();

        // Committing false before the second instance is built sends its start click to
        // MainActivity instead.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("showCalllAgreementar", false).commit();
        ActivityController<splashScreen> later = Robolectric.buildActivity(splashScreen.class).setup();
        later.get().startButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(later.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.get().isFinishing());
        later.destroy();
    }
}
