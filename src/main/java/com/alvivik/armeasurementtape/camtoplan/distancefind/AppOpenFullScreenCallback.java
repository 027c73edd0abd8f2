/*
 * Follows a shown app-open ad through its full-screen lifecycle by updating the shared manager's
 * fields. Dismissal and a failure to show are handled the same way: the stored ad is dropped, the
 * showing flag is cleared and loadAd is called on the manager. A successful show is only logged.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final ApplicaitonClass.AppOpenAdManager appOpenAdManager;
    public final ApplicaitonClass.FullScreenAdCallback listener;

    public AppOpenFullScreenCallback(
            ApplicaitonClass.AppOpenAdManager appOpenAdManager, ApplicaitonClass.FullScreenAdCallback listener, Activity activity) {
        this.appOpenAdManager = appOpenAdManager;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before the reload starts, so the manager does not keep an ad that has
        // already been shown or has failed.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // Throws NullPointerException here if the listener given at construction was null, and in
        // that case the reload below never starts.
        Objects.requireNonNull(listener);
        appOpenAdManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        Objects.requireNonNull(listener);
        appOpenAdManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
