/*
 * Publishes a one-off Logout label carrying the given message to observers.
 */
package ru.renremex.gorodpay.features.profile.domain.main

internal suspend fun SettingsExecutor.getUnwrittenNfcPaymentLogout(message: String?) {
    publish(SettingsStore.Label.Logout(message))
}
