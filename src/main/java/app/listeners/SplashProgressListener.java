/*
 * Links the splash screen to two callbacks: a successful consent-info update hands off to a new
 * ConsentRequestListener, and a progress update at its maximum swaps the loading views for the
 * start button. The two callbacks share only the activity reference and neither relies on the
 * other having run.
 */
package app.listeners;

import android.view.View;

import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen;

public final class SplashProgressListener implements OnProgressBarListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final splashScreen activity;

    public SplashProgressListener(splashScreen splashScreen, int mode) {
        this.activity = splashScreen;
    }


    @Override
    public void onConsentInfoUpdateSuccess() {
                ConsentRequestListener consentRequestListener = new ConsentRequestListener(activity);
                // Show the consent form only when ads cannot be requested yet.
                if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                    consentRequestListener.onConsentFormDismissed(null);
                } else {
                    // Loads the consent form. Its dismissal goes to the same listener, so both
                    // paths end in ConsentRequestListener.onConsentFormDismissed.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentRequestListener);
                }
    }


    @Override
    public void onProgressChange(int current, int max) {
                // With max 100, updates 0 to 99 change nothing here; at 100 the bar and text are
                // hidden and the button is shown. INVISIBLE keeps the bar's space in the layout,
                // while GONE also removes the text's.
                if (current == max) {
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.loadingText.setVisibility(View.GONE);
                    activity.startButton.setVisibility(View.VISIBLE);
                }

    }
}
