/*
 * Publishes the given message unchanged as a Logout label through the dashboard executor.
 */
package ru.renremex.gorodpay.dashboard.domain.main

internal class ReplenishInfoLogoutLambda(private val executor: DashboardExecutor)
    : suspend (String?) -> Unit {

    override suspend fun invoke(message: String?) {
        executor.publish(DashboardStore.Label.Logout(message))
    }

}
