/*
 * Turns pin-code store results into new immutable State copies, and each result touches only its
 * own fields. The secondary and forgot-pin action states move together, except while the pin-code
 * action is in progress.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.Result
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.State
import ru.renremex.gorodpay.coreui.state.ActionState

class EnterPinCodeReducer :
    Reducer<State, Result> {

    override fun State.reduce(result: Result): State {
        return when (result) {
            is Result.DataLoaded -> {
                copy(isBiometricLoginEnabled = result.isBiometricLoginEnabled)
            }
            is Result.PinCodeChanged -> {
                copy(pinCode = result.pinCode)
            }
            is Result.SecondaryActionStateChanged -> {
                // Both fields get the same value, so a secondary action in progress also shows the
                // forgot-pin action as in progress.
                copy(
                    secondaryActionState = result.actionState,
                    pinCodeActionState = result.actionState
                )
            }
            is Result.PinCodeActionStateChanged -> {
                // Example: IN_PROGRESS leaves forgotPincodeActionState at IN_PROGRESS but sets
                // secondaryActionState to NOT_AVAILABLE. AVAILABLE and NOT_AVAILABLE reach both
                // fields unchanged.
                copy(
                    secondaryActionState = result.actionState.fromProgressToAvailable(),
                    pinCodeActionState = result.actionState
                )
            }
        }
    }
}

// An action in progress makes the other one unavailable
private fun ActionState.fromProgressToAvailable(): ActionState {
    // The when is used as an expression, so it must cover every ActionState value to compile.
    // Adding a new enum value forces a mapping choice here.
    return when (this) {
        ActionState.NOT_AVAILABLE -> ActionState.NOT_AVAILABLE
        ActionState.AVAILABLE -> ActionState.AVAILABLE
        ActionState.IN_PROGRESS -> ActionState.NOT_AVAILABLE
    }
}
