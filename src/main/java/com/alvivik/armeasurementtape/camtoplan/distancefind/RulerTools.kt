/*
 * Menu screen of the ruler tools. It wires six image buttons to MenuClickListener instances told
 * apart by an index, loads a native and an interstitial ad, and fills the shared RulerSettings
 * singleton with screen size, unit, direction and pixel scales taken from PreferenceHelper.
 * loadInterstitialAd keeps the last loaded interstitial in interstitialAd, or null after a failed
 * load. showInterstitial reads that field to decide whether to show the ad before opening a
 * screen. When the ad is shown, the target screen opens only from its dismiss or failure callback.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import app.listeners.MenuClickListener
import app.listeners.NativeAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity.Abrov_RulerMsainActivity
import helpers.DimensionHelper
import prefs.PreferenceHelper
import settings.RulerSettings
import androidx.appcompat.app.AppCompatActivity

class RulerTools : AppCompatActivity() {
    lateinit var ivHome: ImageView
    lateinit var ivWidth: ImageView
    lateinit var ivRuler: ImageView
    lateinit var ivDistance: ImageView
    lateinit var ivHeight: ImageView
    lateinit var ivClose: ImageView
    /**
     * Null until a load succeeds and again after a load fails; showInterstitial treats null as a
     * signal to open the target screen directly.
     */
    var interstitialAd: InterstitialAd? = null

    public override fun onBackPressed() {
        // Stores true under isCalllRunningFirstTime before the default back handling runs.
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putBoolean("isCalllRunningFirstTime",true).apply()
        onBackPressedDispatcher.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ruler_tools)

        this.ivHome = findViewById<ImageView>(R.id.home)
        this.ivWidth = findViewById<ImageView>(R.id.width)
        this.ivRuler = findViewById<ImageView>(R.id.ruler)
        this.ivDistance = findViewById<ImageView>(R.id.distance)
        this.ivHeight = findViewById<ImageView>(R.id.height)
        this.ivClose = findViewById<ImageView>(R.id.close)

        // Starts the interstitial load early so it may be ready when a button is tapped;
        // showInterstitial falls back to direct navigation if it is not.
        loadInterstitialAd()
        AdLoader.Builder(
            this,
            resources.getString(R.string.admob_native_1)
        ).forNativeAd(
            NativeAdListener(this)
        ).build().loadAd(AdRequest.Builder().build())
        // Each button gets its own listener with a distinct index from 0 to 5; the index is the
        // only thing that tells these listeners apart.
        this.ivHome.setOnClickListener(
            MenuClickListener(
                this,
                0
            )
        )
        this.ivClose.setOnClickListener(
            MenuClickListener(
                this,
                1
            )
        )
        this.ivWidth.setOnClickListener(
            MenuClickListener(
                this,
                2
            )
        )
        this.ivHeight.setOnClickListener(
            MenuClickListener(
                this,
                3
            )
        )
        this.ivDistance.setOnClickListener(
            MenuClickListener(
                this,
                4
            )
        )
        this.ivRuler.setOnClickListener(
            MenuClickListener(
                this,
                5
            )
        )
        val displayMetrics = resources.displayMetrics
        // The longer side becomes screenHeight and the shorter screenWidth, so a 1080 by 2400
        // screen gives 2400 and 1080 in either rotation.
        val max = displayMetrics.widthPixels.coerceAtLeast(displayMetrics.heightPixels).toFloat()
        val min = displayMetrics.heightPixels.coerceAtMost(displayMetrics.widthPixels).toFloat()
        // Stored preferences win over the defaults given here; the returned values must be a
        // String or a Float to pass these casts, or a ClassCastException is thrown.
        val unit = PreferenceHelper.getInstance(
            this
        )
            .get("unit", "inch") as String
        // Falls back to DimensionHelper's value for 1 mm only when no size_1mm value is stored, so
        // a stored value takes precedence.
        val dimension = PreferenceHelper.getInstance(
            this
        )
            .get(
                "size_1mm",
                DimensionHelper.applyDimension(
                    this,
                    TypedValue.COMPLEX_UNIT_MM,
                    1.0f
                )
            ) as Float
        // 0.03125 is 1/32, so this is the pixel length of one thirty-second of an inch, stored or
        // computed in the same way as the millimetre scale.
        val dimension2 = PreferenceHelper.getInstance(
            this
        )
            .get(
                "size1_32inch",
                DimensionHelper.applyDimension(
                    this,
                    TypedValue.COMPLEX_UNIT_IN,
                    0.03125f
                )
            ) as Float
        // Size of one pixel, used below as the divisor for both intervals.
        val dimension3 = DimensionHelper.applyDimension(
            this,
            TypedValue.COMPLEX_UNIT_PX,
            1.0f
        )
        val direction = PreferenceHelper.getInstance(
            this
        )
            .get("ruler_direction", "ruler_direction_right") as String
        // Writes into a shared singleton, so later readers of RulerSettings.instance see the
        // values set here.
        val rulerSettings: RulerSettings = RulerSettings.instance
        rulerSettings.screenHeight = max
        rulerSettings.screenWidth = min
        rulerSettings.pxPerMm = dimension
        rulerSettings.pxPer32ndInch = dimension2
        rulerSettings.unit = unit
        rulerSettings.pxSize = dimension3
        // Expresses one millimetre in units of dimension3, the size of one pixel: with
        // dimension3 = 1.0 and pxPerMm = 15.75, mmInterval is 15.75.
        rulerSettings.mmInterval = dimension / dimension3
        // Same conversion for the 1/32-inch step: with pxPer32ndInch = 5.0 and pxSize = 1.0,
        // inchInterval is 5.0.
        rulerSettings.inchInterval = dimension2 / dimension3
        rulerSettings.direction = direction
    }

    /**
     * The load finishes later, and its result reaches interstitialAd only through the callback, so
     * a showInterstitial call made before then sees null.
     */
    fun loadInterstitialAd() {
        InterstitialAd.load(
            this,
            resources.getString(R.string.admob_interstitial_1),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@RulerTools.interstitialAd = null
                }

                public override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@RulerTools.interstitialAd = interstitialAd
                }
            }
        )
    }

    /**
     * Maps num to a screen: 4 opens WidthActivity, 3 DistanceActivity, 2 Abrov_RulerMsainActivity
     * and 1 HeightActivity, and any other value opens nothing. With an ad loaded, the ad is shown
     * first and the screen opens from its callbacks. Without one, the screen opens at once.
     */
    fun showInterstitial(num: Int) {
        if (this.interstitialAd != null) {
            // Set before show so that both dismissal and show failure are caught and still lead to
            // the target screen.
            this.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                public override fun onAdDismissedFullScreenContent() {
                    Log.d("showInterstitial", "Ad was dismissed.")
                    // Requests a new ad after dismissal so a later call can have a fresh one.
                    this@RulerTools.loadInterstitialAd()
                    when (num) {
                        4 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                WidthActivity::class.java
                            )
                        )
                        3 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                DistanceActivity::class.java
                            )
                        )
                        2 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                Abrov_RulerMsainActivity::class.java
                            )
                        )
                        1 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                HeightActivity::class.java
                            )
                        )
                    }
                }

                // Navigation still happens when the ad cannot be shown, using the same num mapping
                // as the dismiss path.
                public override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("showInterstitial", "Ad failed to show.       " + adError)
                    when (num) {
                        4 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                WidthActivity::class.java
                            )
                        )
                        3 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                DistanceActivity::class.java
                            )
                        )
                        2 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                Abrov_RulerMsainActivity::class.java
                            )
                        )
                        1 -> this@RulerTools.startActivity(
                            Intent(
                                this@RulerTools,
                                HeightActivity::class.java
                            )
                        )
                    }
                }

                public override fun onAdShowedFullScreenContent() {
                    Log.d("showInterstitial", "Ad showed fullscreen content.")
                }
            }
            // The return that follows keeps the direct navigation below from running while the ad
            // is on screen.
            this.interstitialAd?.show(this)
            return
        }
        when (num) {
            4 -> startActivity(Intent(this, WidthActivity::class.java))
            3 -> startActivity(
                Intent(
                    this,
                    DistanceActivity::class.java
                )
            )
            2 -> startActivity(
                Intent(
                    this,
                    Abrov_RulerMsainActivity::class.java
                )
            )
            1 -> startActivity(Intent(this, HeightActivity::class.java))
        }
    }
}
