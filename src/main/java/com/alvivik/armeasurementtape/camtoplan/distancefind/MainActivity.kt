/*
 * Acts as the home screen. onCreate runs AppInitializer, loads an interstitial into the
 * interstitialAd field and a native ad through NativeAdListener, records the storage permission
 * states and wires three images to MenuClickListener with indices 0 to 2. A storage request made
 * with code 10 returns to onRequestPermissionsResult. On a full grant it creates the ScreenShots
 * folder and opens RecentImages; otherwise it asks again while a rationale can still be shown.
 * Back presses open ExitDialog instead of leaving.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.io.File

import listeners.ExitDialog
import listeners.MenuClickListener
import app.listeners.NativeAdListener
import v4.AppInitializer
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    lateinit var ivMenu: ImageView

    lateinit var ivArRuler: ImageView
    lateinit var ivGallery: ImageView

    var interstitialAd: InterstitialAd? = null
    var exitDialog: Dialog? = null

    /**
     * Hold the last checkSelfPermission result for each storage permission; onCreate and the
     * code-10 result handler overwrite them.
     */
    var readStoragePermission = 1
    var writeStoragePermission = 1




    /**
     * Back does not close the screen directly: it shows ExitDialog under the tag "exit", and does
     * nothing once the activity is finishing.
     */
    override fun onBackPressed() {
        if (!isFinishing) {
            val fragment = ExitDialog()
            fragment.arguments = Bundle()
            fragment.show(supportFragmentManager, "exit")
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.initialize(this)
        setContentView(R.layout.activity_main)

        ivMenu = findViewById(R.id.menu_mai)
        ivArRuler = findViewById(R.id.ar_ruler)
        ivGallery = findViewById(R.id.img_gallery)


        loadInterstitialAd()





        val nativeAdListener = NativeAdListener(this)

        AdLoader.Builder(this,resources.getString(R.string.admob_native_1)).forNativeAd(nativeAdListener).build().loadAd(AdRequest.Builder().build())

        // Both permission states are read here, and again in onRequestPermissionsResult.
        readStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        writeStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // Each MenuClickListener gets this activity and an index: 0 for the AR ruler image, 1 for
        // the menu, 2 for the gallery.
        ivArRuler.setOnClickListener(MenuClickListener(this,0))

        ivMenu.setOnClickListener(MenuClickListener(this,1))

        ivGallery.setOnClickListener(MenuClickListener(this,2))

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 10, the one used by requestStoragePermissions, is handled; other codes do
        // nothing beyond the super call.
        when (requestCode) {
            10 -> {
                // The stored states are read again, so they hold this answer for later taps too.
                readStoragePermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                writeStoragePermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                Log.d(
                    "onRequestPermissionsResult",
                    "onRequestPermissionsResult:         " + (readStoragePermission != PackageManager.PERMISSION_GRANTED) + "" + (writeStoragePermission == PackageManager.PERMISSION_GRANTED)
                )
                // Both must be granted. The ScreenShots folder is made first because RecentImages
                // lists that same folder under filesDir.
                if (readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    createDirIfNotExists("/ScreenShots")
                    startActivity(Intent(this, RecentImages::class.java))
                } else if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                    // Otherwise the same permissions are requested again with code 10, while the
                    // system would still show its dialog rather than deny at once.
                    requestStoragePermissions()
                }
            }
        }
    }

    /**
     * Resolves path under filesDir, so "/ScreenShots" becomes filesDir/ScreenShots. Returns true
     * when the folder already exists or mkdirs succeeds, and false, with an error log, only when
     * mkdirs fails.
     */
    fun createDirIfNotExists(path: String): Boolean {
        var ret = true
        val file = File(filesDir, path)

        Log.d("TravellerLogasd", "createDirIfNotExists:                 ${file.absolutePath}")
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder")
                ret = false
            }
        }
        return ret
    }

     fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.admob_interstitial_1),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Here interstitialAd is the activity field, since this callback has no parameter
                // of that name.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                // The parameter shadows the field, so the qualified this@MainActivity is needed to
                // store the loaded ad.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@MainActivity.interstitialAd = interstitialAd
                }
            })
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Asks for both storage permissions under code 10, which routes the answer to
     * onRequestPermissionsResult.
     */
    fun requestStoragePermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 10
        )
    }
}
