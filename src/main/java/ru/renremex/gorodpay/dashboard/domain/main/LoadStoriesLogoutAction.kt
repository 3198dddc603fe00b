/*
 * Publishes a Logout label with the given message when stories loading requires logout.
 */
package ru.renremex.gorodpay.dashboard.domain.main

internal class LoadStoriesLogoutAction(
    private val executor: DashboardExecutor,
) {

    suspend operator fun invoke(message: String?) {
        executor.publish(DashboardStore.Label.Logout(message))
    }
}
