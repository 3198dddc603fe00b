/*
 * Defines the change-password view contract and the one-off UI labels the binder sends to the
 * fragment; ShowDialog carries a factory, so the DialogFragment is created only when the fragment
 * handles the label.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordStore

interface ChangePasswordView :
    BaseBackView<ChangePasswordStore.State, ChangePasswordStore.Intent> {

    fun clearInput(withError: Boolean)

    sealed class UiLabel {
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data class ClearInput(val withError: Boolean) : UiLabel()
        data object ShowInputSuccessAnimation : UiLabel()
    }
}
