/*
 * Handles the end of the consent step, whether the form was dismissed or skipped: a form error is
 * only logged, then the activity's ads-allowed flag is set once consent allows ad requests.
 */
package app.listeners;

import android.util.Log;

import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;


public final class ConsentRequestListener implements ConsentForm.OnConsentFormDismissedListener {
    public final splashScreen activity;

    public ConsentRequestListener(splashScreen splashScreen) {
        this.activity = splashScreen;
    }


    @Override
    public final void onConsentFormDismissed(FormError formError) {
                if (formError != null) {
                    Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                }
                ConsentInformation consentInformation = activity.consentInformation;
                // When ads cannot be requested the flag is left unchanged; nothing here ever
                // clears it.
                if (consentInformation.canRequestAds()) {
                    activity.getAdsAllowed().getAndSet(true);
                }
    }
}
