/*
 * Folds the executor's results into the screen state.
 */
package ru.renremex.gorodpay.cards.domain.localcards

import com.arkivanov.mvikotlin.core.store.Reducer

import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Result
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.State

class RegisterLocalCardByNumberReducer :
    Reducer<State, Result> {

    /**
     * Each result replaces exactly one field through copy and keeps the rest. For example,
     * ScreenStateUpdated(IS_LOADING) changes only state and leaves cardNumber and actionState as
     * they were.
     */
    override fun State.reduce(result: Result): State {
        return when (result) {
            is Result.CardNumberChanged -> {
                copy(cardNumber = result.cardNumber)
            }

            is Result.ActionButtonStateUpdated -> {
                copy(actionButtonState = result.actionState)
            }

            is Result.ScreenStateUpdated -> {
                copy(screenState = result.state)
            }
        }
    }
}
