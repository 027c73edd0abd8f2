/*
 * Chooses where the main screen goes after a full-screen ad ends, based on the mode. Mode 1 opens
 * the ruler tools screen with an ads extra. Mode 2 opens the recent images screen if both storage
 * permissions are granted, and otherwise requests them. When an ad is dismissed, the activity is
 * first asked to load the next interstitial. When an ad fails to show, navigation is the same but
 * no replacement is loaded. Any other mode stays on the main screen.
 */
package app.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity
import com.alvivik.armeasurementtape.camtoplan.distancefind.RecentImages
import com.alvivik.armeasurementtape.camtoplan.distancefind.RulerTools

class RulerAdCallback(val activity: MainActivity, private val mode: Int) : FullScreenContentCallback() {


    override fun onAdDismissedFullScreenContent() {
        Log.d(TAG, "Ad was dismissed.")
        activity.loadInterstitialAd()
        when (mode) {
            1 -> {
                val intentrm = Intent(activity, RulerTools::class.java)
                intentrm.putExtra("ads", 111)
                activity.startActivity(intentrm)
            }

            2 -> {
                // Both permission fields must equal the granted constant; if either is not
                // granted, no directory is created and the permissions are requested instead.
                if (activity.readStoragePermission == PackageManager.PERMISSION_GRANTED && activity.writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    activity.createDirIfNotExists("/ScreenShots")
                    val recent = Intent(activity, RecentImages::class.java)
                    activity.startActivity(recent)
                } else {
                    activity.requestStoragePermissions()
                }
            }
            else -> {}
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(TAG, "Ad failed to show.       $adError")
        when (mode) {
            1 -> {
                val intentrm = Intent(activity, RulerTools::class.java)
                intentrm.putExtra("ads", 111)
                activity.startActivity(intentrm)
            }

            2 -> {
                if (activity.readStoragePermission == PackageManager.PERMISSION_GRANTED && activity.writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    // The ScreenShots directory is created, if needed, before the recent images
                    // screen opens.
                    activity.createDirIfNotExists("/ScreenShots")
                    val recent = Intent(activity, RecentImages::class.java)
                    activity.startActivity(recent)
                } else {
                    activity.requestStoragePermissions()
                }
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(TAG, "Ad showed fullscreen content.")

    }

    companion object {
        private const val TAG = "showInterstitial"
    }
}
