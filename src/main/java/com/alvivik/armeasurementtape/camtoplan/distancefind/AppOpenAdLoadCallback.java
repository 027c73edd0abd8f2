/*
 * Takes the result of an app-open ad load and writes it into the shared manager. On success it
 * stores the ad, clears the loading flag and stamps the load time; on failure it only clears the
 * loading flag and logs the error message.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final ApplicaitonClass.AppOpenAdManager appOpenAdManager;

    public AppOpenAdLoadCallback(ApplicaitonClass.AppOpenAdManager appOpenAdManager) {
        this.appOpenAdManager = appOpenAdManager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        // Milliseconds since the epoch from Date.getTime, recording when the stored ad arrived.
        appOpenAdManager.loadTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        appOpenAdManager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
