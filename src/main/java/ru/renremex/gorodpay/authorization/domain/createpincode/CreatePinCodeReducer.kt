/*
 * Folds store results into the next immutable screen state, and each result replaces only its own
 * fields through copy.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.coreui.state.toInProgressActionState

internal class CreatePinCodeReducer : Reducer<CreatePinCodeStore.State, CreatePinCodeStore.Result> {
    /**
     * The when is used as an expression with no else branch, so each new Result subtype needs a
     * branch here.
     */
    override fun CreatePinCodeStore.State.reduce(result: CreatePinCodeStore.Result): CreatePinCodeStore.State = when (result) {
        // a change of the input puts away the mismatch error it followed
        is CreatePinCodeStore.Result.PinCodeChanged -> copy(currentPinCode = result.currentPinCode, isNeedToShowError = false)
        is CreatePinCodeStore.Result.PinCodeForConfirmationUpdated -> copy(screenTitle = result.screenTitle, pinCodeForConfirmation = result.pinCodeForConfirmation)
        is CreatePinCodeStore.Result.ProgressChanged -> copy(pinCodeActionState = result.isInProgress.toInProgressActionState())
        // This reducer only ever sets the error flag and never clears it.
        CreatePinCodeStore.Result.PinCodeConfirmError -> copy(isNeedToShowError = true)
    }
}
