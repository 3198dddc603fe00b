/*
 * Connects the PIN-creation layout to the store. The init block wires the toolbar and PIN entry
 * widget once, so every keystroke becomes an OnPinCodeChanged intent and a full entry becomes
 * OnPinCodeEntered. Each new State then comes back through render, which pushes the stored PIN,
 * action state, error and title into the views. The view state therefore always follows the store
 * and is never kept locally. Only dispatchBiometryEnabled is public beyond the base view, for
 * outside callers such as a biometry prompt result.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.authorization.databinding.FragmentCreatePinCodeBinding
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinSizeRange
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinViewListener

class CreatePinCodeViewImpl(
    binding: () -> FragmentCreatePinCodeBinding
) : BindingBackView<FragmentCreatePinCodeBinding, CreatePinCodeStore.State, CreatePinCodeStore.Intent>(
    binding
), CreatePinCodeView {

    override val onBackPressedEvent: CreatePinCodeStore.Intent.OnBackPressed =
        CreatePinCodeStore.Intent.OnBackPressed

    init {
        binding().apply {
            authorizationCreatePinCodeToolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }
            // Limits entry to a maximum of four digits; the widget calls onComplete when the entry
            // is full.
            authorizationCreatePinCodePinEntry.pinSizeRange =
                PinSizeRange.MaxPinSize(
                    4,
                    true
                )
            authorizationCreatePinCodePinEntry.isForgotButtonVisible = false
            authorizationCreatePinCodePinEntry.listener = object : PinViewListener {
                override fun onChange(newInput: String, oldInput: String) {
                    // Sends the whole new input rather than a single digit, so the store's
                    // currentPinCode simply replaces the old value.
                    dispatchPinCodeChanged(newInput)
                }

                override fun onComplete(input: String) {
                    dispatchPinCodeEntered()
                }
            }
        }
    }

    override fun render(
        binding: FragmentCreatePinCodeBinding,
        model: CreatePinCodeStore.State
    ) {
        binding.authorizationCreatePinCodePinEntry.apply {
            // Called on every state render so the widget matches the store, including after the
            // store clears or rewrites the PIN.
            updateUserInput(model.currentPinCode)
            setState(model.pinCodeActionState)
            if (model.isNeedToShowError) {
                // After the error is shown, dispatching an empty string asks the store to reset
                // the PIN, which the next render then clears from the widget.
                showError { dispatchPinCodeChanged("") }
            }
        }

        binding.authorizationCreatePinCodeTitle.setText(model.screenTitle)
    }

    override fun dispatchBiometryEnabled(isEnabled: Boolean) {
        dispatch(CreatePinCodeStore.Intent.OnBiometryEnabled(isEnabled))
    }

    private fun dispatchPinCodeChanged(pinCode: String) {
        dispatch(CreatePinCodeStore.Intent.OnPinCodeChanged(pinCode))
    }

    private fun dispatchPinCodeEntered() {
        dispatch(CreatePinCodeStore.Intent.OnPinCodeEntered)
    }
}
