/*
 * Delegates the action entirely to registering the history observer on the executor.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

internal suspend fun BankCardDetailsExecutor.executeAction(): Unit = registerHistoryObserver()
