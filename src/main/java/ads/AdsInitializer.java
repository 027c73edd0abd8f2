/*
 * Starts the Mobile Ads SDK for the given activity and reports completion to the shared
 * AdInitListener instance.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import app.listeners.AdInitListener;

public class AdsInitializer {
    public void initialize(Activity activity) {
        MobileAds.initialize(activity, AdInitListener.instance);
    }
}
