// Stand-in for Google Mobile Ads' NativeAd. The stand-in's loads never deliver one; a test may
// create one and hand it to a listener.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
