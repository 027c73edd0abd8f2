package app.listeners

import android.content.Intent

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.alvivik.armeasurementtape.camtoplan.distancefind.AgreementActivity
import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity
import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen

class SplashAdCallback(val screen: splashScreen) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        screen.interstitialAd = null

        // The next screen depends on shouldShowAgreement; the splash then finishes so Back does
        // not return to it.
        if (shouldShowAgreement(screen.applicationContext)) {
            screen.startActivity(Intent(screen, AgreementActivity::class.java))
        } else {
            screen.startActivity(Intent(screen, MainActivity::class.java))
        }
        screen.finish()

    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        // Clears the ad so it is not shown again; no screen is started here.
        screen.interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.

    }
}
