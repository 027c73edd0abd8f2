// Stand-in for the User Messaging Platform's entry point. Consent counts as given once asked, so
// no consent form is ever needed.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // No form is required: the listener hears at once, without an error.
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
