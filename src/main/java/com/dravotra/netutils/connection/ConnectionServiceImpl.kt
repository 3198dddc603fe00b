/*
 * ConnectionService over the system ConnectivityManager: a network callback for networks with
 * internet access, registered while the flow is collected and unregistered when it stops.
 */
package com.dravotra.netutils.connection

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal class ConnectionServiceImpl(
    private val connectivityManager: ConnectivityManager,
    private val dispatcher: CoroutineDispatcher
) : ConnectionService {

    override fun observeConnectionState(): Flow<Boolean> = callbackFlow {
        // Networks reported available and not lost since; the callback runs on the system's
        // thread, so every access is synchronized.
        val availableNetworks = mutableSetOf<Network>()

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(availableNetworks) { availableNetworks += network }
                trySend(true)
            }

            override fun onLost(network: Network) {
                val othersAvailable = synchronized(availableNetworks) {
                    availableNetworks -= network
                    availableNetworks.isNotEmpty()
                }
                // The active network counts too, unless it is the one just lost: it may have been
                // up before the callback was registered.
                trySend(othersAvailable || isActiveNetworkConnected(except = network))
            }
        }

        trySend(isActiveNetworkConnected(except = null))
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)

        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
        .distinctUntilChanged()
        .flowOn(dispatcher)

    private fun isActiveNetworkConnected(except: Network?): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        if (network == except) return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
