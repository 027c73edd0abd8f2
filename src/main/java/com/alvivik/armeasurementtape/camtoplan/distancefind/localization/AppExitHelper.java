package com.alvivik.armeasurementtape.camtoplan.distancefind.localization;

import android.os.Process;

/**
 * Back on the language screen leaves the app: its own process ends.
 */
public class AppExitHelper {
    public static void handleBackPressed() {
        Process.killProcess(Process.myPid());
    }
}
