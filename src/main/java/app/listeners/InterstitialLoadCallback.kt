/*
 * Stores a newly loaded interstitial ad on the agreement screen, or clears that screen's ad field
 * when loading fails, so a failed load leaves no earlier ad in place.
 */
package app.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.alvivik.armeasurementtape.camtoplan.distancefind.AgreementActivity

class InterstitialLoadCallback(private val activity: AgreementActivity) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        activity.interstitialAd = ad
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
    }
}
