/*
 * Turns each store result into a new state by copying the current one with a single field
 * replaced, leaving every other field as it was. The store factory plugs it into the store, and
 * the executor's dispatched results reach it there.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import com.arkivanov.mvikotlin.core.store.Reducer

/**
 * Keeps no state of its own, so each call depends only on the given state and result.
 */
internal class TransportCardDetailsReducer :
    Reducer<TransportCardDetailsStore.State, TransportCardDetailsStore.Result> {

    /**
     * The when is an expression with no else branch, so every Result subtype must have a branch or
     * compilation fails. A description update changes only that field inside the nested card, and
     * trims it first: " Work card " is stored as "Work card".
     */
    override fun TransportCardDetailsStore.State.reduce(result: TransportCardDetailsStore.Result) =
        when (result) {

            // общее состояние экрана
            is TransportCardDetailsStore.Result.ScreenStateUpdated -> copy(
                screenState = result.screenState
            )

            // загрузка платежей
            is TransportCardDetailsStore.Result.PaymentsReceived -> copy(
                payments = result.payments
            )

            // состояние заглушки для платежей
            is TransportCardDetailsStore.Result.PaymentsLoadingFailed -> copy(
                paymentsEmptyState = result.transportCardPaymentsEmptyState
            )

            // состояние фильтров для платежей
            is TransportCardDetailsStore.Result.PaymentsFilterStateUpdated -> copy(
                filterState = result.filterState
            )

            // состояние кнопки пополнения
            is TransportCardDetailsStore.Result.UpdateReplenishButtonState -> copy(
                replenishButtonState = result.state
            )

            // информация о выбранной транзакции
            is TransportCardDetailsStore.Result.SelectedPaymentUpdated -> copy(
                selectedPayment = result.payment
            )

            is TransportCardDetailsStore.Result.UpdateDescription -> copy(
                transportCard = transportCard.copy(description = result.description.trim())
            )

            is TransportCardDetailsStore.Result.MonthSummaryUpdated -> copy(monthSummary = result.summary)
        }
}
