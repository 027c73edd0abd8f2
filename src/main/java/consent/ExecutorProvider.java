package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of the splash screen's consent update: ads then stay off.
 */
public final class ExecutorProvider implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ExecutorProvider instance = new ExecutorProvider();

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ExecutorProvider", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
