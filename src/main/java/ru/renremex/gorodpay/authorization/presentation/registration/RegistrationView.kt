/*
 * Defines the registration screen's view contract over the registration store's state and intents,
 * plus one-off UI labels for clearing the input, showing a dialog and playing the input success
 * animation.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore

internal interface RegistrationView : BaseBackView<RegistrationStore.State, RegistrationStore.Intent> {

    sealed class UiLabel {
        data class ClearInput(val withError: Boolean) : UiLabel()
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data object ShowInputSuccessAnimation : UiLabel()
    }

}
