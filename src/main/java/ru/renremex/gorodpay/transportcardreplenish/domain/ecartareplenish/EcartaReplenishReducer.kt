/*
 * Applies each store Result to the state by copying the state with exactly one field replaced, so
 * reduction stays pure and every other field keeps its value.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import com.arkivanov.mvikotlin.core.store.Reducer

internal class EcartaReplenishReducer : Reducer<EcartaReplenishStore.State, EcartaReplenishStore.Result> {

    /**
     * The when has no else branch and must cover every Result subtype, so adding a Result makes
     * this fail to compile until a matching copy line is written.
     */
    override fun EcartaReplenishStore.State.reduce(result: EcartaReplenishStore.Result): EcartaReplenishStore.State =
        when (result) {
            is EcartaReplenishStore.Result.UpdateSelectedTariffType -> copy(selectedTariffType = result.type)
            is EcartaReplenishStore.Result.UpdateEnteredSum -> copy(enteredSum = result.sum)
            is EcartaReplenishStore.Result.UpdateSelectedTicketTariff -> copy(selectedTicketTariff = result.tariff)
            is EcartaReplenishStore.Result.UpdatePaymentTypes -> copy(availablePaymentTypes = result.paymentTypes)
            is EcartaReplenishStore.Result.UpdateRefillInProgress -> copy(refillInProgress = result.inProgress)
            is EcartaReplenishStore.Result.UpdatePaymentTypeButtonState -> copy(paymentTypeButtonState = result.state)
            is EcartaReplenishStore.Result.UpdatePaymentData -> copy(paymentData = result.paymentData)
        }
}
