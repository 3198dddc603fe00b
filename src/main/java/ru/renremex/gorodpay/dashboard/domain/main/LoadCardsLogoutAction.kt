/*
 * Publishes a Logout label with the given message when card loading requires logout.
 */
package ru.renremex.gorodpay.dashboard.domain.main

internal class LoadCardsLogoutAction(
    private val executor: DashboardExecutor,
) {

    suspend operator fun invoke(message: String?) {
        executor.publish(DashboardStore.Label.Logout(message))
    }
}
