/*
 * Runs a language picker screen with fourteen rows, each pairing a tappable button with a marker
 * image, and shows which language is active. On creation it connects every row to its own language
 * click listener. If LanguagePreferences reports that the system language is in use, it writes the
 * device's language code into the "language" preference, but only when that code is one of
 * thirteen listed codes. updateLanguageSelection then reads the stored code back, shows that
 * language's marker and gives its button the selected background, and onCreate finishes by
 * switching the app's resource configuration to the chosen locale. Each onResume builds and loads
 * a fresh interstitial ad, and the start button either shows that ad, once it has loaded, or opens
 * MainActivity and closes this screen.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.localization;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import java.util.Locale;

import app.language.BackgroundHelper;
import app.language.ArabicClickListener;
import app.language.EnglishClickListener;
import app.language.FrenchClickListener;
import app.language.GermanClickListener;
import app.language.IndonesianClickListener;
import app.language.ItalianClickListener;
import app.language.JapaneseClickListener;
import app.language.KoreanClickListener;
import app.language.LanguageAdListener;
import app.language.PortugueseClickListener;
import app.language.RussianClickListener;
import app.language.SpanishClickListener;
import app.language.ThaiClickListener;
import app.language.TurkishClickListener;
import app.language.VietnameseClickListener;

import v4.AppInitializer;
import v4.LanguagePreferences;

/**
 * The fields are public, and every language listener is constructed with this activity as its
 * argument, so those listener objects get a reference through which the flags, buttons and ad are
 * reachable.
 */
public class LanguageActivity extends AppCompatActivity {
    /**
     * Replaced by a new instance on every onResume and read only by the start button's click
     * handler, so it always refers to the ad created by the most recent resume.
     */
    public InterstitialAd interstitialAd;
    /**
     * Marker images, one per language. updateLanguageSelection sets all of them to GONE and then
     * makes at most one of them VISIBLE, so at most one row ever shows a marker.
     */
    public ImageView flagDe, flagEn, flagEs, flagFr, flagIndo, flagIt, flagPt,
            flagRu, flagTr, flagAr, flagTh, flagVietnam;
    /**
     * The Japanese and Korean markers are declared on their own line but take part in the same
     * hide-all-then-show-one step as the other twelve.
     */
    public ImageView flagJa, flagKo;
    /**
     * Row containers that receive the click listeners. updateLanguageSelection gives one of them
     * the selected drawable and the rest the plain drawable.
     */
    public RelativeLayout buttonDe, buttonEn, buttonEs, buttonFr, buttonIndo,
            buttonVietnam, buttonIt, buttonPt, buttonRu, buttonTr, buttonAr,
            buttonTh;
    /**
     * The Japanese and Korean rows follow the same listener and background rules as the twelve
     * declared above.
     */
    public RelativeLayout buttonJa, buttonKo;


    /**
     * super.onBackPressed is not called, so the activity is not finished here by default. Whatever
     * happens on back comes from AppExitHelper, and the toolbar's up arrow is routed here as well.
     */
    @Override
    public void onBackPressed() {
        AppExitHelper.handleBackPressed();
    }

    /**
     * The order matters here. The layout is inflated before any view lookup, views are looked up
     * before updateLanguageSelection touches them, and the system-language preference is written
     * before updateLanguageSelection reads it back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so anything it sets up is in place before the layout is
        // inflated.
        AppInitializer.initialize(this);
        setContentView(R.layout.activity_language);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.activity_language));
        getDelegate().setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, so it is not
        // null here. Enabling the up arrow makes its taps arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled((true));
        FirebaseAnalytics.getInstance(this);
        // The start button has two outcomes, depending on whether the interstitial has finished
        // loading at the moment of the tap.
        findViewById(R.id.start_button).setOnClickListener(view -> {
            // interstitialAd is assigned in onResume, which runs after onCreate and before the
            // user can tap, so it is set by the time this handler runs. isAdLoaded stays false
            // while the load is still pending or after it failed.
            if (interstitialAd.isAdLoaded()) {
                // This branch only shows the ad and neither starts MainActivity nor finishes this
                // activity; no code in this class does either after the ad is shown.
                interstitialAd.show();
            } else {
                // The fallback path: with no loaded ad the user goes straight on, so a slow or
                // failed ad load never blocks the start button.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // finish removes this screen from the back stack, so leaving MainActivity does not
                // return to the language picker.
                finish();
            }

        });

        // These lookups must run before updateLanguageSelection, which calls setVisibility on
        // every flag. An id missing from activity_language would leave a field null, and that call
        // would then throw.
        flagDe = findViewById(R.id.imgDe);
        flagEn = findViewById(R.id.imgEn);
        flagEs = findViewById(R.id.imgEs);
        flagFr = findViewById(R.id.imgFr);
        flagIndo = findViewById(R.id.imgIndo);
        flagIt = findViewById(R.id.imgIt);
        flagPt = findViewById(R.id.imgPt);
        flagRu = findViewById(R.id.imgRu);
        flagTr = findViewById(R.id.imgTr);
        flagAr = findViewById(R.id.imgAr);
        flagTh = findViewById(R.id.imgTh);
        flagVietnam = findViewById(R.id.imgVietNam);
        flagJa = findViewById(R.id.imgJa);
        flagKo = findViewById(R.id.imgKo);

        // The row containers are looked up the same way. updateLanguageSelection passes each one
        // to BackgroundHelper, so each must also resolve before that call.
        buttonDe = findViewById(R.id.btnDe);
        buttonEn = findViewById(R.id.btnEn);
        buttonEs = findViewById(R.id.btnEs);
        buttonFr = findViewById(R.id.btnFr);
        buttonIndo = findViewById(R.id.btnIndo);
        buttonVietnam = findViewById(R.id.btnVietnam);
        buttonIt = findViewById(R.id.btnIt);
        buttonPt = findViewById(R.id.btnPt);
        buttonRu = findViewById(R.id.btnRu);
        buttonTr = findViewById(R.id.btnTr);
        buttonAr = findViewById(R.id.btnAr);
        buttonTh = findViewById(R.id.btnTh);
        buttonJa = findViewById(R.id.btnJa);
        buttonKo = findViewById(R.id.btnKo);

        // Each of the fourteen rows gets a listener class of its own, and each listener is handed
        // this activity.
        buttonDe.setOnClickListener(new GermanClickListener(this));
        buttonEn.setOnClickListener(new EnglishClickListener(this));
        buttonEs.setOnClickListener(new SpanishClickListener(this));
        buttonFr.setOnClickListener(new FrenchClickListener(this));
        buttonIndo.setOnClickListener(new IndonesianClickListener(this));
        buttonIt.setOnClickListener(new ItalianClickListener(this));
        buttonPt.setOnClickListener(new PortugueseClickListener(this));
        buttonRu.setOnClickListener(new RussianClickListener(this));
        buttonTr.setOnClickListener(new TurkishClickListener(this));
        buttonAr.setOnClickListener(new ArabicClickListener(this));
        buttonTh.setOnClickListener(new ThaiClickListener(this));
        buttonVietnam.setOnClickListener(new VietnameseClickListener(this));
        buttonJa.setOnClickListener(new JapaneseClickListener(this));
        buttonKo.setOnClickListener(new KoreanClickListener(this));

        // Starts from the stored choice. The block below may overwrite this local copy with the
        // device's language code.
        String language = LanguagePreferences.getInstance(this).getLanguage();
        // Without a stored choice, adopt the system language when it is one of the supported ones
        if (LanguagePreferences.getInstance(this).usesSystemLanguage()) {
            // Locale.getDefault().getLanguage() yields the default locale's language code, for
            // example "de" for a German device. This value replaces the stored one for the rest of
            // onCreate even when it matches none of the codes checked below.
            language = Locale.getDefault().getLanguage();
            // Thirteen separate checks follow, one per supported code. A code can equal at most
            // one of them, so at most one write happens. "en" is not among them, so on an English
            // device, or one set to any unlisted language, this block writes nothing. Example: a
            // device reporting "ja" stores "ja", and updateLanguageSelection later highlights the
            // Japanese row.
            if (language.equalsIgnoreCase("ar")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                // Writes through the editor field of the LanguagePreferences instance under the
                // key "language", the same key every branch uses.
                preferences.editor.putString("language", language);
                // Committing here, before updateLanguageSelection runs, is what lets the later
                // getLanguage call return the system code instead of the earlier value.
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("de")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("es")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("fr")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            // "in" is the code the Indonesian case in updateLanguageSelection expects, so storing
            // it here lights up the Indonesian row.
            if (language.equalsIgnoreCase("in")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("it")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            // Japanese and Korean are checked like the rest, matching the "ja" and "ko" cases in
            // updateLanguageSelection.
            if (language.equalsIgnoreCase("ja")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("ko")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("pt")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("ru")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("th")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            if (language.equalsIgnoreCase("tr")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
            // Last of the thirteen checks. If none matched, the preference keeps whatever value it
            // had before this block ran.
            if (language.equalsIgnoreCase("vi")) {
                LanguagePreferences preferences = LanguagePreferences.getInstance(this);
                preferences.editor.putString("language", language);
                preferences.editor.commit();
            }
        }
        // The highlight comes from the stored preference, not from the local variable. Example:
        // with the system language in use on a device reporting "zh", nothing is written, and the
        // row highlighted depends only on what the preference already held.
        updateLanguageSelection();
        // Built from the local variable, so in the "zh" example above the app switches to
        // Locale("zh") even though no row matches it.
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Setting configuration.locale and calling updateConfiguration changes the locale that
        // this Resources object uses for later lookups. The layout and the toolbar title above
        // were resolved before this point.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Menu handling covers only the up arrow. Other items go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the back-press path, so both go through AppExitHelper.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The superclass result is returned even after the home item was handled here, rather than
        // returning true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ad is rebuilt on every resume, so returning to this screen, for example after the
     * interstitial closes, starts a fresh load instead of reusing an ad that was already shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Creates a new InterstitialAd bound to this activity with the placement string given
        // here. The previous instance, if any, is simply replaced in the field.
        interstitialAd = new InterstitialAd(this, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        // Load and display events for this ad are delivered to a LanguageAdListener, which
        // receives this activity so it can act on it.
        LanguageAdListener interstitialAdListener = new LanguageAdListener(this);
        // loadAd returns before loading completes. The outcome arrives later through the listener,
        // which is why the start button checks isAdLoaded instead of assuming the ad is ready.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Redraws the selection state from the stored preference. It is safe to call again after the
     * preference changes, because each call first clears every marker and then sets backgrounds
     * for the matched language.
     */
    public void updateLanguageSelection() {
        // Hiding all fourteen markers first guarantees that a marker left over from an earlier
        // call never stays visible next to the new one.
        flagDe.setVisibility(View.GONE);
        flagEn.setVisibility(View.GONE);
        flagEs.setVisibility(View.GONE);
        flagFr.setVisibility(View.GONE);
        flagIndo.setVisibility(View.GONE);
        flagIt.setVisibility(View.GONE);
        flagPt.setVisibility(View.GONE);
        flagRu.setVisibility(View.GONE);
        flagTr.setVisibility(View.GONE);
        flagAr.setVisibility(View.GONE);
        flagTh.setVisibility(View.GONE);
        flagVietnam.setVisibility(View.GONE);
        flagJa.setVisibility(View.GONE);
        flagKo.setVisibility(View.GONE);
        // Reads the preference again instead of taking a parameter. The switch matches exact,
        // case-sensitive strings, and a null value would make the switch throw
        // NullPointerException.
        String language = LanguagePreferences.getInstance(this).getLanguage();
        switch (language) {
            // Each case follows the same pattern: it shows the matching marker, passes the
            // selected drawable for the matching row and the plain drawable for the other
            // thirteen. Here the Arabic row is the selected one.
            case "ar":
                flagAr.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // German case. Only buttonDe receives the selected drawable, and the remaining
            // thirteen rows are reset to the plain one.
            case "de":
                flagDe.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);

                break;
            // onCreate never writes "en", so this case is reached only when LanguagePreferences
            // already holds "en".
            case "en":
                flagEn.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // Spanish case. It has the same shape as the others, with buttonEs selected.
            case "es":
                flagEs.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // French case, with buttonFr receiving the selected drawable.
            case "fr":
                flagFr.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // The Indonesian case passes buttonIndo twice, first with the plain drawable and then
            // with the selected one. The selected drawable is the last one passed for that row.
            case "in":
                flagIndo.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                // This second call for buttonIndo comes after its plain-drawable call, so it is
                // the one that takes effect last.
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // Italian case, with buttonIt selected and the rest reset.
            case "it":
                flagIt.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // The Japanese case lists the rows in a different order from most cases, but it still
            // covers all fourteen buttons exactly once, with buttonJa selected.
            case "ja":
                flagJa.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);

                break;
            // The Korean case uses the same reordered list as the Japanese case, with buttonKo
            // selected.
            case "ko":
                flagKo.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonKo);
                break;
            // Portuguese case, with buttonPt selected.
            case "pt":
                flagPt.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // Russian case, with buttonRu selected.
            case "ru":
                flagRu.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // Thai case, with buttonTh selected.
            case "th":
                flagTh.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // Turkish case, with buttonTr selected.
            case "tr":
                flagTr.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                break;
            // In the Vietnamese case, buttonVietnam gets the selected drawable near the end of the
            // list and the other thirteen rows get the plain one before it.
            case "vi":
                flagVietnam.setVisibility(View.VISIBLE);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIndo);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonDe);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEn);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonEs);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonFr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonIt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonPt);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonRu);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonAr);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonTh);
                BackgroundHelper.applyBackground(this, R.drawable.custom_lamguage_selected, buttonVietnam);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonJa);
                BackgroundHelper.applyBackground(this, R.drawable.custom_button_lamguage, buttonKo);
                // There is no default branch. A code such as "zh" leaves every marker hidden and
                // leaves all row backgrounds as they were before this call.
                break;
        }

    }
}
