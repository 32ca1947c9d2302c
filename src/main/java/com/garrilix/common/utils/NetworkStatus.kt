/*
 * Reports whether any current network carries a VPN transport, caching the answer for five minutes
 * in isConnected; hasVpnTransport itself queries ConnectivityManager on every call.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStatus {

    private var lastCheckTime = 0L
    private var cachedConnected = false

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val now = System.currentTimeMillis()
        // Within 300000 ms of the last check the cached value is returned; lastCheckTime starts at
        // 0, so the first call queries.
        if (now - lastCheckTime <= 5 * 60 * 1000) {
            return cachedConnected
        }
        val result = hasVpnTransport(context)
        updateCache(result)
        return result
    }

    private fun updateCache(connected: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        cachedConnected = connected
    }

    fun hasVpnTransport(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        for (network in connectivityManager.allNetworks) {
            val capabilities: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: continue
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true
            }
        }
        return false
    }

}
