package app.work.tasks;

import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * One tick of the splash timer, on the UI thread: the bar climbs one step, and the timer stops once
 * the bar is full.
 */
public final class UiRunnable implements Runnable {
    public final splashScreen activity;

    public UiRunnable(splashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NumberProgressBar bar = activity.progressBar;
        // Ticks already posted when the timer stops find the bar full and do nothing.
        if (bar.getProgress() < bar.getMax()) {
            bar.incrementProgressBy(1);
        }
        if (bar.getProgress() >= bar.getMax() && activity.getTimer() != null) {
            activity.getTimer().cancel();
        }
    }
}
