/*
 * Declares the check-account view contract over the store's state and intents, plus the one-off
 * labels that the fragment reacts to.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore

interface CheckAccountView : BaseView<CheckAccountStore.State, CheckAccountStore.Intent> {

    sealed class UiLabel {
        /**
         * Carries a factory rather than a dialog, so the dialog is created only when the label is
         * handled.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data object NavigateGidAuth : UiLabel()
    }
}
