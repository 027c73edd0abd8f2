package app.listeners;

import android.view.View;

import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen;

/**
 * Drives the splash screen: starts consent handling after the info update, and shows the start
 * button when progress completes.
 */
public final class SplashProgressListener implements OnProgressBarListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final splashScreen activity;

    public SplashProgressListener(splashScreen splashScreen, int mode) {
        this.activity = splashScreen;
    }


    /**
     * Success callback of the consent info update.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
                splashScreen activity = this.activity;
                ConsentRequestListener consentRequestUpdateListener = new ConsentRequestListener(activity);
                ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener = consentRequestUpdateListener;
                // Show the consent form only when ads cannot be requested yet.
                if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                    consentRequestUpdateListener.onConsentFormDismissed(null);
                } else {
                    // Loads the consent form. Its dismissal goes to the same listener, so both
                    // paths end in ConsentRequestListener.onConsentFormDismissed.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onConsentFormDismissedListener);
                }
    }


    @Override
    public void onProgressChange(int i, int i2) {
        splashScreen splashScreen = activity;
                // Progress has reached its maximum. The bar turns INVISIBLE and keeps its space,
                // while the loading text turns GONE.
                if (i == i2) {
                    View view = splashScreen.progressBar;
                    view.setVisibility(View.INVISIBLE);
                    splashScreen.loadingText.setVisibility(View.GONE);
                    splashScreen.startButton.setVisibility(View.VISIBLE);
                }

    }
}
