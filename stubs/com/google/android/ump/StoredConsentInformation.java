// Stand-in for the User Messaging Platform's consent state: consent counts as given once asked.
// That consent was asked is kept in the app's SharedPreferences, so it outlasts a restart.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

class StoredConsentInformation implements ConsentInformation {
    private static final String KEY_CONSENT_ASKED = "consent_asked";

    private final SharedPreferences preferences;

    StoredConsentInformation(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("user_messaging_platform", Context.MODE_PRIVATE);
    }

    @Override
    public boolean canRequestAds() {
        return preferences.getBoolean(KEY_CONSENT_ASKED, false);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        preferences.edit().putBoolean(KEY_CONSENT_ASKED, true).apply();
        onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
    }
}
