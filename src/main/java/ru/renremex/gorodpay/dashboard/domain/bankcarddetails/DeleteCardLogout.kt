/*
 * Publishes a Logout label to the store, passing the string through unchanged.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

internal suspend fun BankCardDetailsExecutor.deleteCardLogout(params: String?) {
    publish(BankCardDetailsStore.Label.Logout(params))
}
