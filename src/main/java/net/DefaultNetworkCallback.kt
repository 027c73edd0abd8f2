/*
 * Registers the callback so it follows the system's default network through this manager.
 */
package net

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback

fun ConnectivityManager.registerDefaultCallback(networkCallback: NetworkCallback) {
    registerDefaultNetworkCallback(networkCallback)
}
