/*
 * Starts the launcher activity the way a device would and records what it shows, asserting
 * nothing. It resolves the launcher class from the manifest, sets it up, lets its timer run in
 * real time until the start button appears or about thirty seconds pass, then prints every visible
 * text and writes the drawn window to a PNG.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would (mvn -B test -Dtest=StartApp): the manifest's launcher activity,
 * its timer run until the start button shows, then its texts printed and its window written to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Running androidx.startup's InitializationProvider first means the app's startup
        // initializers have run before the activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class named by the launch intent is loaded by reflection, so the test follows
        // whatever the manifest names; a class that is not an Activity fails here with
        // ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View startButton = activity.findViewById(R.id.start_button);
        // At most 300 rounds of 100 ms, about 30 seconds: each sleep gives the real Timer thread
        // time to post work, and idling the main looper runs it. If the button never shows, the
        // loop simply ends and the screen is captured anyway.
        for (int i = 0; i < 300 && startButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    /**
     * Depth-first walk that prints the text of each visible TextView, buttons included since they
     * extend TextView; a view that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
