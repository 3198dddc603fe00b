/*
 * Logout callback that wraps the given message, unchanged, in a Logout label and publishes it
 * through the executor.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

internal class ProcessRecentResetLogout(private val executor: RoutingExecutor) :
    suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(RoutingStore.Label.Logout(message))
    }
}
