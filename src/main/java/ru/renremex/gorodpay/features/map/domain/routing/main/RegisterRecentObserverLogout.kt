/*
 * Logout callback for recent observer failures; it publishes the message, unchanged, as a Logout
 * label.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

internal class RegisterRecentObserverLogout(private val executor: RoutingExecutor) :
    suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(RoutingStore.Label.Logout(message))
    }
}
