/*
 * Shows a Google app-open ad each time the whole app comes back to the foreground. On creation it
 * starts the Google Mobile Ads and Audience Network SDKs and creates the ad manager. It also
 * registers itself for process lifecycle events and for per-activity callbacks. onActivityStarted
 * records which activity to show an ad in, and onMoveToForeground passes that activity to the
 * manager. The manager either shows a held ad that is still fresh or starts a load for a later
 * foreground.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class ApplicaitonClass extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The activity that started most recently while no ad was showing; it is where the next
     * app-open ad is shown.
     */
    public Activity currentActivity;
    /**
     * Created in onCreate; onActivityStarted and onMoveToForeground both dereference it.
     */
    public AppOpenAdManager appOpenAdManager;

    public interface FullScreenAdCallback {
    }

    public ApplicaitonClass() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is on screen, currentActivity is left unchanged, so it keeps the activity
        // that was current before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void onCreate() {
        super.onCreate();
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AudienceNetworkAds.initialize(this);

        // Observing ProcessLifecycleOwner makes onMoveToForeground fire on the app-wide ON_START,
        // not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        appOpenAdManager = new AppOpenAdManager();



    }

    /**
     * onCreate never calls loadAd, so the first foreground after launch finds no ad and only
     * starts a load. The ad is shown on a later foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }


    public class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";
        public AppOpenAd appOpenAd = null;
        /**
         * True from the load call until one of the two load callbacks runs.
         */
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        /**
         * Milliseconds since the epoch at the last successful load; it is read only once appOpenAd
         * is non-null.
         */
        public long loadTime = 0;

        public AppOpenAdManager() {
        }

        public final void loadAd() {
            // Returning while a request is pending or a fresh ad is held keeps at most one load in
            // flight.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            // Requests a portrait app-open ad whose ad unit id comes from the string resource
            // admob_app_open.
            AppOpenAd.load(
                    getApplicationContext(), getResources().getString(R.string.admob_app_open), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // The qualified this is needed because a bare this here is the
                            // anonymous load callback.
                            ApplicaitonClass.AppOpenAdManager.this.appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();

                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // appOpenAd is left as it was, so the next showAdIfAvailable call
                            // tries loading again.
                            isLoading = false;
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // For example, a load 5,000,000 ms ago with numHours 4 gives 5,000,000 < 14,400,000,
            // which is true.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public final boolean isAdAvailable() {
            // An ad counts as available for 4 hours after it loads. At 4 hours or later this is
            // false and the next show attempt fetches a new ad.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }


        /**
         * Steps, in order: return if an ad is already showing; if no fresh ad is held, start a
         * load and return; otherwise attach the full-screen callback and show.
         */
        private void showAdIfAvailable(@NonNull final Activity activity) {
            EmptyAdCallback showListener = new EmptyAdCallback(this);

            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");

                loadAd();
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(
                    new AppOpenFullScreenCallback(this, showListener, activity));

            // The flag is set before show, so a repeat foreground event returns early and activity
            // starts during the ad leave currentActivity alone.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
