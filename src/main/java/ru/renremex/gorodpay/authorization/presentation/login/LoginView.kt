/*
 * Contract for the login screen's view: it renders LoginStore state, sends its intents and can
 * play a success animation. UiLabel lists the one-off events the fragment handles.
 */
package ru.renremex.gorodpay.authorization.presentation.login

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.authorization.domain.login.LoginStore

interface LoginView : BaseBackView<LoginStore.State, LoginStore.Intent> {

    fun showSuccessAnimation(show: Boolean, cb: () -> Unit)

    sealed class UiLabel {
        data class ShowError(val isEasyPassword: Boolean, val cooldown: String) : UiLabel()
        // The dialog is built lazily, only when the label is handled.
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel()
        data object HideError : UiLabel()
    }
}
