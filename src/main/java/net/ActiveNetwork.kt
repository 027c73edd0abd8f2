/*
 * Exposes the active network, which is null when there is no default network.
 */
package net

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network

@TargetApi(23)
fun ConnectivityManager.activeNetworkOf(): Network? = activeNetwork
