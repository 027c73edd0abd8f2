/*
 * Thin extensions that pass straight through to ConnectivityManager and NetworkCapabilities: they
 * read a network's capabilities, test one capability constant, and unregister a network callback.
 */
package net

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities

@TargetApi(21)
fun ConnectivityManager.capabilitiesOf(network: Network?) = 
    getNetworkCapabilities(network)

@TargetApi(23)
fun NetworkCapabilities.hasCapabilityOf(capability: Int) =
    hasCapability(capability)

fun ConnectivityManager.unregisterCallback(networkCallback: NetworkCallback) = 
    unregisterNetworkCallback(networkCallback)
