package app.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View

import com.alvivik.armeasurementtape.camtoplan.distancefind.AgreementActivity
import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity
import com.alvivik.armeasurementtape.camtoplan.distancefind.RecentImages
import com.alvivik.armeasurementtape.camtoplan.distancefind.splashScreen

/**
 * True until the terms are accepted, when AgreementActivity stores false under the same key.
 */
fun shouldShowAgreement(context: Context): Boolean =
    PreferenceManager.getDefaultSharedPreferences(context).getBoolean("showCalllAgreementar", true)

/**
 * The forward button of the splash screen and the terms screen, and the back button of the gallery.
 */
class StartClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (val screen = activity) {
            is splashScreen -> {
                val ad = screen.interstitialAd
                if (ad != null) {
                    // The next screen opens when the ad is dismissed.
                    ad.fullScreenContentCallback = SplashAdCallback(screen)
                    ad.show(screen)
                } else {
                    val next = if (shouldShowAgreement(screen)) AgreementActivity::class.java else MainActivity::class.java
                    screen.startActivity(Intent(screen, next))
                    screen.finish()
                }
            }
            is AgreementActivity -> {
                // The agreement needs the box ticked.
                if (screen.agreedCheckBox?.isChecked != true) return
                val ad = screen.interstitialAd
                if (ad != null) {
                    ad.fullScreenContentCallback = InterstitialContentCallback(screen)
                    ad.show(screen)
                } else {
                    screen.acceptAgreement()
                }
            }
            is RecentImages -> screen.onBackPressed()
        }
    }
}
