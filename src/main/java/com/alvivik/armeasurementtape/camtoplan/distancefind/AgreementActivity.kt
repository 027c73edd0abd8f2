/*
 * Shows the terms screen at launch. When the agreement no longer needs showing, it forwards
 * straight to MainActivity. Otherwise it preloads an interstitial ad, renders the privacy notice
 * as one clickable span and hands the checkbox and button to listener objects that receive this
 * activity. acceptAgreement stores false under "showCalllAgreementar", opens FristIntroActivity
 * and finishes, so this screen leaves the back stack.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alvivik.armeasurementtape.camtoplan.distancefind.intro.FristIntroActivity

import listeners.CheckedChangeListener
import app.listeners.InterstitialLoadCallback
import app.listeners.PrivacyLinkSpan
import app.listeners.StartClickListener
import app.listeners.shouldShowAgreement
import androidx.appcompat.app.AppCompatActivity

class AgreementActivity : AppCompatActivity() {
    var agreedCheckBox: CheckBox? = null
    var agreeButton: Button? = null
    var privacyText: TextView? = null

    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_activty)
        // The ads SDK is initialized before the early return, so it runs even when the screen is
        // skipped.
        MobileAds.initialize(this)
        // The rest of this screen is set up only while the agreement still needs accepting; otherwise this
        // opens MainActivity and finishes.
        if (!shouldShowAgreement(this)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }


        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.admob_interstitial_1),
            adRequest,
            InterstitialLoadCallback(this)
        )








        // Views are looked up only after the early return, so these fields stay null on the skip
        // path.
        agreedCheckBox = findViewById(R.id.agreedChkbox)
        agreeButton = findViewById(R.id.agreeBtn)
        privacyText = findViewById(R.id.privacyTv)

        val text = SpannableString(resources.getString(R.string.tick_the_box))
        val privacyLinkSpan = PrivacyLinkSpan(this)
        // LinkMovementMethod lets the TextView pass taps to the span; without it the span would
        // not react to clicks.
        privacyText!!.movementMethod = LinkMovementMethod.getInstance()
        privacyText!!.highlightColor = Color.RED
        // The span runs from 0 to the text's length, so a tap anywhere on the notice reaches
        // PrivacyLinkSpan.
        text.setSpan(privacyLinkSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyText!!.text = text



        agreedCheckBox?.setOnCheckedChangeListener(CheckedChangeListener(this))
        agreeButton?.setOnClickListener(StartClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun acceptAgreement() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)


        preferences.edit().putBoolean("showCalllAgreementar", false).apply()
        startActivity(Intent(applicationContext, FristIntroActivity::class.java))
        finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
