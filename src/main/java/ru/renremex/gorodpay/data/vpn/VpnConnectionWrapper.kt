/*
 * Tells whether the device's traffic currently goes through a VPN: the active network carries the
 * VPN transport. Read on every access, so it follows the connection as it changes.
 */
package ru.renremex.gorodpay.data.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class VpnConnectionWrapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(ConnectivityManager::class.java)

    /**
     * False when there is no active network or its capabilities are unknown.
     */
    val isVpnEnabled: Boolean
        get() {
            val manager = connectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
}
