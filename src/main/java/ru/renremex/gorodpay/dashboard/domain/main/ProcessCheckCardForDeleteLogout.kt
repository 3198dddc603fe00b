/*
 * Publishes a Logout label with the given message for the card-for-delete check flow.
 */
package ru.renremex.gorodpay.dashboard.domain.main

@JvmSuppressWildcards
internal suspend fun DashboardExecutor.processCheckCardForDeleteLogout(message: @JvmSuppressWildcards String?) {
    publish(DashboardStore.Label.Logout(message))
}
