package app.listeners;

import android.util.Log;

import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen;

import java.util.Arrays;

/**
 * Runs when the consent form closes, or directly with a null error when no form is needed.
 */
public final class ConsentRequestListener implements b4.b_2.a_2 {
    public final splashScreen activity;

    public ConsentRequestListener(splashScreen splashScreen) {
        this.activity = splashScreen;
    }


    @Override
    public final void a(b4.e_2 formError) {
                splashScreen splashScreen = activity;
                if (formError != null) {
                    // The error's two fields are logged joined by ": ".
                    String format = String.format("%s: %s", Arrays.copyOf(new Object[]{formError.a, formError.b}, 2));
                    Log.w("ContentValues", format);
                }
                b4.c_2 consentInformation = splashScreen.consentInformation;
                // The flag is only ever set to true here, and only once consent allows ad
                // requests, whether or not an error occurred.
                if (consentInformation.canRequestAds()) {
                    splashScreen.adsAllowed.getAndSet(true);
                }
    }
}
