package app.listeners

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.alvivik.armeasurementtape.camtoplan.distancefind.AgreementActivity

/**
 * Full-screen callbacks for the ad shown from AgreementActivity.
 */
class InterstitialContentCallback(val activity: AgreementActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("showInterstitial", "Ad was dismissed.")
        // The agreement is accepted only once the ad is closed, not when it first appears.
        activity.acceptAgreement()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("showInterstitial", "Ad failed to show.")
        // Don't forget to set the ad reference to null so you
        // don't show the ad a second time.
        activity.interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("showInterstitial", "Ad showed fullscreen content.")

    }
}
