/*
 * Confirming a card delete just runs the executor's deleteCard.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

internal suspend fun BankCardDetailsExecutor.confirmCardDelete() {
    deleteCard()
}
