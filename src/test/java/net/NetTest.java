/*
 * Robolectric tests of net's Kotlin top-level helpers against the shadowed ConnectivityManager and
 * PowerManager. The first test reads the capabilities of the active network and registers and
 * removes a default callback. The second checks the current process name, and that the weak-keyed
 * wake-lock tag map drops an entry once its lock is unreachable.
 */
package net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPowerManager;

/** Job: the platform helpers of net reach the system services they wrap. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void connectivityHelpersReadAndRegisterOnTheManager() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        Network network = ActiveNetworkKt.activeNetworkOf(manager);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        // assertSame shows that the helper returns the shadow's own object.
        assertSame(capabilities, NetworkExtensionsKt.capabilitiesOf(manager, network));
        assertTrue(NetworkExtensionsKt.hasCapabilityOf(capabilities, NetworkCapabilities.NET_CAPABILITY_INTERNET));
        assertFalse(NetworkExtensionsKt.hasCapabilityOf(capabilities, NetworkCapabilities.NET_CAPABILITY_MMS));

        NetworkCallback callback = new NetworkCallback();
        DefaultNetworkCallbackKt.registerDefaultCallback(manager, callback);
        assertTrue(shadowOf(manager).getNetworkCallbacks().contains(callback));
        NetworkExtensionsKt.unregisterCallback(manager, callback);
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        // With strict unregistration the shadow throws for a callback that was never registered,
        // and the helper lets that exception through.
        shadowOf(manager).setStrictUnregistration(true);
        assertThrows(IllegalArgumentException.class,
                () -> NetworkExtensionsKt.unregisterCallback(manager, new NetworkCallback()));
    }

    @Test
    public void processNameAndWeakWakeLockTags() throws InterruptedException {
        // Under Robolectric the process name equals the package name.
        assertEquals(app.getPackageName(), ProcessNames.INSTANCE.currentProcessName());
        WakeLockTags.INSTANCE.getTags().put(app.getSystemService(PowerManager.class)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t"), "t");
        // The shadow's list of wake locks is cleared, so the map's key is no longer strongly held.
        ShadowPowerManager.clearWakeLocks();
        // Keys are weak: once the lock is unreachable its entry goes.
        for (int i = 0; i < 50 && !WakeLockTags.INSTANCE.getTags().isEmpty(); i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertTrue(WakeLockTags.INSTANCE.getTags().isEmpty());
    }
}
