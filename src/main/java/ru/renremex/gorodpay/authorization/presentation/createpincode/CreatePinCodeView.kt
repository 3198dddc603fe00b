/*
 * Contract for the PIN-creation screen view: it renders store state, sends store intents including
 * back presses, reports biometry choices, and describes dialogs built lazily.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore

interface CreatePinCodeView :
    BaseBackView<CreatePinCodeStore.State, CreatePinCodeStore.Intent> {
    fun dispatchBiometryEnabled(isEnabled: Boolean)

    sealed class UiLabel {
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel()
    }
}
