/*
 * Turns each store result into a new state by copying the current one with only the affected
 * fields changed. Results come in from the executor. The reducer does no I/O and leaves every
 * other field, such as the phone, as it was.
 */
package ru.renremex.gorodpay.authorization.domain.login

import com.arkivanov.mvikotlin.core.store.Reducer

import ru.renremex.gorodpay.authorization.domain.login.LoginStore.Result
import ru.renremex.gorodpay.authorization.domain.login.LoginStore.State
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.state.toInProgressActionState

internal class LoginReducer : Reducer<State, Result> {

    override fun State.reduce(result: Result): State {
        // The when has no else branch, so a new Result subtype will not compile until it gets a
        // branch here. A password change derives both button states from the one
        // isPrimaryButtonEnabled flag. A field-availability change sets the primary button and the
        // field flag together.
        return when (result) {
            is Result.PasswordChanged -> copy(
                password = result.password,
                primaryActionState = result.isPrimaryButtonEnabled.toAvailableActionState(),
                secondaryActionState = result.isPrimaryButtonEnabled.toAvailableActionState()
            )
            is Result.RecoveryProgressChanged -> copy(
                secondaryActionState = result.isInProgress.toInProgressActionState()
            )
            is Result.CooldownUpdated -> copy(
                errorCooldown = result.timeLeft
            )
            is Result.RecoveryTypeChanged -> copy(
                otpProviderType = result.type
            )
            is Result.PasswordFieldStateChanged -> copy(
                primaryActionState = result.isAvailable.toAvailableActionState(),
                isPasswordInputEditable = result.isAvailable
            )
        }
    }
}
