/*
 * Applies each store Result to the screen State as the MVIKotlin reducer, copying the state with
 * exactly one field replaced. Every Result case maps to its own State field, and fields the result
 * does not name carry over unchanged.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import com.arkivanov.mvikotlin.core.store.Reducer

internal class TransportCardReplenishReducer :
    Reducer<TransportCardReplenishStore.State, TransportCardReplenishStore.Result> {

    /**
     * The new State depends only on the old State and the result. For example, UpdateEnteredSum
     * with a new sum yields a State equal to the old one except for enteredSum.
     */
    override fun TransportCardReplenishStore.State.reduce(result: TransportCardReplenishStore.Result): TransportCardReplenishStore.State =
        when (result) {
            is TransportCardReplenishStore.Result.TariffLoaded -> copy(tariff = result.tariff)
            is TransportCardReplenishStore.Result.UpdateEnteredSum -> copy(enteredSumWithPenny = result.sum)
            is TransportCardReplenishStore.Result.UpdateEnteredDate -> copy(enteredDate = result.date)
            is TransportCardReplenishStore.Result.UpdateScreenState -> copy(screenState = result.state)
            is TransportCardReplenishStore.Result.UpdateActionButtonState -> copy(actionButtonState = result.state)
            is TransportCardReplenishStore.Result.UpdatePaymentTypes -> copy(availablePaymentTypes = result.paymentTypes)
            is TransportCardReplenishStore.Result.UpdatePaymentCardsButtonState -> copy(
                paymentCardsButtonState = result.state
            )
            is TransportCardReplenishStore.Result.UpdatePaymentData -> copy(paymentData = result.paymentData)
        }
}
