/*
 * Forwards the logout reason unchanged to label subscribers as one Logout label.
 */
package ru.renremex.gorodpay.dashboard.domain.main

internal suspend fun DashboardExecutor.processSubscriptionClickedLogout(
    logoutReason: String?,
) {
    publish(
        DashboardStore.Label.Logout(
            logoutReason
        )
    )
}
