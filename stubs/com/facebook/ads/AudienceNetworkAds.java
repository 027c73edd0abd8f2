// Stand-in for Audience Network's AudienceNetworkAds: there is no ad service to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        // Nothing to start: the stand-in's ads answer every load at once with "no fill".
    }
}
