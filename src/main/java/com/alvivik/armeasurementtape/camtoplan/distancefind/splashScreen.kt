/*
 * Splash screen that requests user-messaging consent information, initializes mobile ads and
 * analytics, and drives a progress bar from a timer. The consent request reports to a
 * SplashProgressListener created with 1, the progress bar to another created with 0, and the start
 * button to a StartClickListener. A Timer posts a UiRunnable to the UI thread every 100 ms,
 * starting 400 ms after creation, until onDestroy cancels it.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.listeners.AdInitListener
import app.listeners.SplashProgressListener
import app.listeners.StartClickListener
import app.work.tasks.UiRunnable
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import consent.ExecutorProvider
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class splashScreen : AppCompatActivity() {
    lateinit var startButton: Button
    lateinit var loadingText: TextView
    var interstitialAd: InterstitialAd? = null
    /**
     * Starts false and is set to true in onCreate only if canRequestAds reports true.
     */
    val adsAllowed = AtomicBoolean(false)
    lateinit var consentInformation: ConsentInformation
    var timer: Timer? = null
    lateinit var progressBar: NumberProgressBar
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash_activty)

          val nativeAdContainer = findViewById<FrameLayout>(R.id.nativeSplash)

        // Any exception during consent setup is printed and swallowed, so ad initialization and
        // the rest of the screen setup still run.
        try {
            val build = ConsentDebugSettings.Builder(this).setDebugGeography(1)
                .addTestDeviceHashedId("0794A06E9E8453CBE4BCFAE224DB8428").build()

            val consentRequestParameters: ConsentRequestParameters =
                ConsentRequestParameters.Builder().setConsentDebugSettings(build)
                    .setTagForUnderAgeOfConsent(false)
                    .build()


            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                this@splashScreen,
                consentRequestParameters,
                SplashProgressListener(this@splashScreen, 1),
                ExecutorProvider.instance
            )
            // The update reports later through its listener on ExecutorProvider's executor, so
            // this check reads the consent state held at this moment, not the update's result.
            if (consentInformation.canRequestAds()) {
                adsAllowed.getAndSet(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MobileAds.initialize(this, AdInitListener.instance)
        MobileAds.initialize(this)
        startButton = findViewById(R.id.start_button)
        loadingText = findViewById(R.id.text_loading)
        FirebaseAnalytics.getInstance(this)
        startButton.setOnClickListener(StartClickListener(this))
        progressBar = findViewById<NumberProgressBar>(R.id.number_progress_bar)
        progressBar.setOnProgressBarListener(
            SplashProgressListener(
                this,
                0
            )
        )
        timer = Timer()
        // Waits 400 ms, then fires every 100 ms on the timer's own thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Views may only be touched on the UI thread, so each tick hands the UiRunnable to
                // runOnUiThread instead of running it on the timer thread.
                this@splashScreen.runOnUiThread(UiRunnable(this@splashScreen))
            }
        }, 400, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so no further UiRunnable is posted for a destroyed activity.
        timer?.cancel()
    }
}
