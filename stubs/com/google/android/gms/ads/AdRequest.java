// Stand-in for Google Mobile Ads' AdRequest: a request carries nothing, since every load of the
// stand-in answers "no fill".
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
