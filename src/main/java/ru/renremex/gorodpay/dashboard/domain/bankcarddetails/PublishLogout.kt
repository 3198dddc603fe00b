/*
 * Publishes a Logout label carrying the given message to the store.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

internal suspend fun BankCardDetailsExecutor.publishLogout(message: String?) {
    publish(BankCardDetailsStore.Label.Logout(message))
}
