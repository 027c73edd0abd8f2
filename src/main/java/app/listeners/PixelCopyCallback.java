/*
 * Each public constructor binds the matching AR activity's saveScreenshot into one
 * ScreenshotSaver, so a single callback body serves all three tools. When the copy finishes, the
 * callback creates the screenshot folder, saves the bitmap and picks a message from the outcome.
 * It then posts a toast to the UI thread and stops the handler thread that delivered the copy. A
 * new callback and thread are needed for each copy.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.widget.Toast;

import com.alvivik.armeasurementtape.camtoplan.distancefind.DistanceActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.HeightActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.WidthActivity;

import java.io.File;
import java.io.IOException;

/**
 * Result of an AR tool's screen copy, on the copier thread: a copied bitmap is saved as a
 * screenshot by the activity; either way a toast tells how it went, and the thread ends.
 */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Lets the three activities' saveScreenshot methods, each of which may throw IOException, be
     * called through one type.
     */
    private interface ScreenshotSaver {
        void save(Bitmap bitmap) throws IOException;
    }

    private final Activity activity;
    private final ScreenshotSaver saver;
    private final Bitmap bitmap;
    private final HandlerThread handlerThread;

    /**
     * The bitmap must be the one given to PixelCopy as its destination, since it is saved as it
     * stands once the copy succeeds.
     */
    public PixelCopyCallback(WidthActivity activity, Bitmap bitmap, HandlerThread handlerThread) {
        this(activity, activity::saveScreenshot, bitmap, handlerThread);
    }

    public PixelCopyCallback(HeightActivity activity, Bitmap bitmap, HandlerThread handlerThread) {
        this(activity, activity::saveScreenshot, bitmap, handlerThread);
    }

    public PixelCopyCallback(DistanceActivity activity, Bitmap bitmap, HandlerThread handlerThread) {
        this(activity, activity::saveScreenshot, bitmap, handlerThread);
    }

    private PixelCopyCallback(Activity activity, ScreenshotSaver saver, Bitmap bitmap, HandlerThread handlerThread) {
        this.activity = activity;
        this.saver = saver;
        this.bitmap = bitmap;
        this.handlerThread = handlerThread;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        String message;
        // Only SUCCESS leads to a save; any other PixelCopy result code ends in the copy-failure
        // message.
        if (copyResult == PixelCopy.SUCCESS) {
            try {
                // saveScreenshot writes into files/ScreenShots, which must exist.
                new File(activity.getFilesDir(), "ScreenShots").mkdirs();
                saver.save(bitmap);
                message = "Screenshot saved";
            } catch (IOException e) {
                // An IOException from the save becomes the save-failure message, and the thread is
                // still stopped below.
                message = "Failed to save the screenshot";
            }
        } else {
            message = "Failed to copy the screen";
        }
        // The lambda needs an effectively final value, and message is assigned on several
        // branches.
        String text = message;
        // This callback runs on the handler thread, so the toast is posted to the UI thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
        // quitSafely ends the thread's looper after messages already queued, so the thread serves
        // only this one copy.
        handlerThread.quitSafely();
    }
}
