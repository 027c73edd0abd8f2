/*
 * Gives the Mobile Ads initialization call a completion callback with an empty body; one shared
 * instance is kept in a static field for reuse.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    public static final AdInitListener instance = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The initialization status is not used.
    }
}
