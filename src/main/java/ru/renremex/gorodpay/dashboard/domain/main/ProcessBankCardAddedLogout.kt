/*
 * Publishes a Logout label with the given message after a bank card is added.
 */
package ru.renremex.gorodpay.dashboard.domain.main

@JvmSuppressWildcards
internal suspend fun DashboardExecutor.processBankCardAddedLogout(message: @JvmSuppressWildcards String?) {
    publish(DashboardStore.Label.Logout(message))
}
