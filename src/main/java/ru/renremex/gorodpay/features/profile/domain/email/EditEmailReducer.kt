/*
 * Folds edit-email results into the store's State through immutable copies, touching only the
 * fields each result carries.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore.Result
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore.State

internal class EditEmailReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        return when (result) {
            is Result.UpdateEmail -> copy(
                editableEmail = result.email,
                isEmailValid = !result.emailError,
                isAttentionVisible = result.isAttentionVisible,
                saveButtonState = result.saveButtonState,
                confirmedButtonState = result.isAttentionVisible.toAvailableActionState()
            )

            is Result.UpdateEmailEnabled -> copy(
                isEmailEnabled = result.isEnabled
            )

            is Result.UpdateSaveButtonState -> copy(
                saveButtonState = result.state
            )

            is Result.UpdateConfirmedButtonState -> copy(
                confirmedButtonState = result.state
            )

        }
    }
}
