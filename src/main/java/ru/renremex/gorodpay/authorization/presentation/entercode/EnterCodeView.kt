/*
 * Defines the enter-code view contract over the store's State and Intent, with back-press support,
 * plus one-off UI labels that the fragment handles.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore

internal interface EnterCodeView :
    BaseBackView<EnterCodeStore.State, EnterCodeStore.Intent> {

    sealed class UiLabel {
        /**
         * Carries a factory instead of a dialog, so the dialog is created only when the fragment
         * handles the label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()
    }
}
