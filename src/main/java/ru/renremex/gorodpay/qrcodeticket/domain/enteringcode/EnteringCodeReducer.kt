/*
 * Folds executor Results into State by copying it with one field replaced, either the entered code
 * or the action button state, leaving the other untouched.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

import com.arkivanov.mvikotlin.core.store.Reducer

class EnteringCodeReducer : Reducer<EnteringCodeStore.State, EnteringCodeStore.Result> {
    override fun EnteringCodeStore.State.reduce(
        result: EnteringCodeStore.Result
    ) = when (result) {
        is EnteringCodeStore.Result.UpdateEnterCode -> copy(enterCode = result.code)
        is EnteringCodeStore.Result.UpdateActionButtonState -> copy(actionButtonState = result.state)
    }
}
