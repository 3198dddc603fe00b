/*
 * Folds each store Result into State through a data-class copy, changing only the fields that the
 * result carries. A progress flag becomes an ActionState through toInProgressActionState.
 * PasswordChanged also resets input to AVAILABLE and moves the screen to REPEAT_PASSWORD in the
 * same step.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Result
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.State
import ru.renremex.gorodpay.authorization.presentation.RegistrationScreenState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toInProgressActionState

internal class RegistrationReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        // The when is returned as an expression with no else branch, so it must cover every Result
        // subtype; adding a Result type without a branch here fails to compile.
        return when (result) {
            is Result.InputStateChanged -> copy(passwordInputState = result.state)
            is Result.ScreenStateChanged -> copy(screenState = result.state)
            is Result.PopupStateChanged -> copy(isPopupBeenShown = result.isBeenShown)
            is Result.ProgressChanged -> copy(
                actionState = result.isInProgress.toInProgressActionState()
            )

            is Result.PasswordChanged -> copy(
                password = result.password,
                passwordInputState = ActionState.AVAILABLE,
                screenState = RegistrationScreenState.REPEAT_PASSWORD
            )
        }
    }
}
