// Stand-in for Google Mobile Ads' FullScreenContentCallback: what a full-screen ad tells the app
// while it is shown; each event is ignored unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
