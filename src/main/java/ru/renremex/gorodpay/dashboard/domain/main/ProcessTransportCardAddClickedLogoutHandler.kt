/*
 * Sends a logout request, with its message, to the dashboard through the executor.
 */
package ru.renremex.gorodpay.dashboard.domain.main

/**
 * Публикует команду выхода из аккаунта.
 */
internal class ProcessTransportCardAddClickedLogoutHandler(
    private val executor: DashboardExecutor
) : suspend (String?) -> Unit {

    /**
     * The string is passed unchanged into the Logout label.
     */
    override suspend fun invoke(message: String?) {
        executor.publish(DashboardStore.Label.Logout(message))
    }

}
