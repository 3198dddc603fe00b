/*
 * Declares what the PIN screen's view offers beyond state and intents: a one-shot label with a
 * dialog factory and request code, a biometric prompt, and an error showing remaining attempts.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.Intent
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.State

interface EnterPinCodeView : BaseBackView<State, Intent> {

    sealed class UiLabel {
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()
    }

    fun authenticateByBiometry()

    fun showPinCodeError(attemptsLeft: Int?)

}
