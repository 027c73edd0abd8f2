/*
 * Checks under Robolectric that the package's launch intent names splashScreen, and that building
 * that activity through its whole lifecycle inflates the start button, the progress bar and the
 * loading text.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the app starts, with the manifest's launcher activity showing its layout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherActivityStartsWithItsLayout() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A package with no launcher entry makes launch null, and this line then throws
        // NullPointerException instead of failing the assertion.
        assertEquals(splashScreen.class.getName(), launch.getComponent().getClassName());
        splashScreen splash = Robolectric.buildActivity(splashScreen.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.start_button));
        assertNotNull(splash.findViewById(R.id.number_progress_bar));
        assertNotNull(splash.findViewById(R.id.text_loading));
    }
}
