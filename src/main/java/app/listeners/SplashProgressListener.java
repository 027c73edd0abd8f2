package app.listeners;

import android.view.View;

import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen;

/**
 * Drives the splash screen: starts consent handling after the info update, and shows the start
 * button when progress completes.
 */
public final class SplashProgressListener implements OnProgressBarListener, b4.c_2.b_2 {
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
                b4.b_2.a_2 onConsentFormDismissedListener = consentRequestUpdateListener;
                // Show the consent form only when ads cannot be requested yet.
                if (zzc.zza(activity).zzb().canRequestAds()) {
                    consentRequestUpdateListener.a(null);
                } else {
                    // Loads the consent form. Its dismissal goes to the same listener, so both
                    // paths end in ConsentRequestListener.a.
                    zzbq formLoader = zzc.zza(activity).zzc();
                    zzct.zza();
                    formLoader.zzb(new zzbg(activity, consentRequestUpdateListener), onConsentFormDismissedListener::a);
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
                    splashScreen.mTextLoading.setVisibility(View.GONE);
                    splashScreen.startButton.setVisibility(View.VISIBLE);
                }

    }
}
