/*
 * Turns each store Result into a new immutable State through copy, changing only the fields that
 * the result carries.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ChangingCardsOrderReducer :
    Reducer<ChangingCardsOrderStore.State, ChangingCardsOrderStore.Result> {

    /**
     * The when is exhaustive over the sealed Result, so adding a Result subtype stops compilation
     * here until it is handled.
     */
    override fun ChangingCardsOrderStore.State.reduce(result: ChangingCardsOrderStore.Result): ChangingCardsOrderStore.State =
        when (result) {
            is ChangingCardsOrderStore.Result.ReadyButtonStateUpdated -> copy(isButtonEnabled = result.isEnabled)
            is ChangingCardsOrderStore.Result.ScreenStateUpdated -> copy(isLoading = result.isLoading)
            is ChangingCardsOrderStore.Result.ChangeCardsOrder -> copy(
                changeCardsOrder = result.newCardsOrder,
                isOrderChanged = true
            )
        }
}
