/*
 * Publishes a Logout label with the given message for the continue step of adding a bank card.
 */
package ru.renremex.gorodpay.dashboard.domain.main

@JvmSuppressWildcards
internal suspend fun DashboardExecutor.processBankCardAddContinueClickedLogout(
    message: @JvmSuppressWildcards String?,
) {
    publish(DashboardStore.Label.Logout(message))
}
