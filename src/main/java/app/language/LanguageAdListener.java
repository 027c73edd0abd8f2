/*
 * Listens to an interstitial ad and acts only when it is dismissed, opening MainActivity and
 * finishing the language screen. Errors, loads, clicks, impressions and display are ignored.
 */
package app.language;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.localization.LanguageActivity;

public class LanguageAdListener implements InterstitialAdListener {
    public final LanguageActivity activity;
    public LanguageAdListener(LanguageActivity activity) {
        this.activity = activity;
    }
    @Override public void onError(Ad ad, AdError error) {}
    @Override public void onAdLoaded(Ad ad) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}
    @Override public void onInterstitialDisplayed(Ad ad) {}
    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        // Finishing after startActivity takes the language screen off the back stack, so Back from
        // MainActivity does not return to it.
        activity.finish();
    }
}
