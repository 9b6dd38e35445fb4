/*
 * Keeps TrackKit.networkOffline in step with connectivity callbacks, and tracks a
 * network_connection event when the network comes back after being marked offline.
 */
package com.lanvaza.lib.track

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

internal class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The super call is wrapped so that a failure in the base callback cannot stop the flag
        // update below.
        runCatching { super.onAvailable(network) }
        if (TrackKit.isDebug) {
            Log.i("Interceptor", "The network is available")
        }

        // Only the offline-to-online change emits the event, so repeated onAvailable calls with no
        // loss in between send it once.
        if (TrackKit.networkOffline) {
            TrackKit.networkOffline = false
            TrackKit.trackEvent("network_connection", TrackModel("network_connection"))
        }

    }

    override fun onLost(network: Network) {
        runCatching { super.onLost(network) }
        if (TrackKit.isDebug) {
            Log.e("Interceptor", "The network has been disconnected")
        }

        TrackKit.networkOffline = true
    }

    override fun onUnavailable() {
        runCatching { super.onUnavailable() }
        if (TrackKit.isDebug) {
            Log.e("Interceptor", "The network is unavailable")
        }

        TrackKit.networkOffline = true
    }
}
