/*
 * Suspending entry point that starts fetching and activating remote config.
 */
package ru.renremex.gorodpay.core.data.config

interface RemoteConfigLoader {

    suspend fun loadConfig()
}
