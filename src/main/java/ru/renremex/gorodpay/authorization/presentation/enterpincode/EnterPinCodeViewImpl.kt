/*
 * Binds the PIN-entry layout to the store. Keypad input, completion, the biometric button, the
 * forgot button, the toolbar back arrow and a successful biometric check each become a store
 * intent. Setup happens once in init, where the start type is read only to tint the back arrow.
 * After that, render keeps pushing state into the PIN view, so the digits shown always come from
 * state. The biometric prompt is created during construction against the given fragment, with a
 * callback that reports only success.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentEnterPinCodeBinding
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeScreenModel
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStartType
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.Intent
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.State
import ru.renremex.gorodpay.authorization.presentation.createBiometricPrompt
import ru.renremex.gorodpay.authorization.presentation.createPromptInfo
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinSizeRange
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinViewListener
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonBehaviour

internal class EnterPinCodeViewImpl(
    fragment: Fragment,
    initialModel: EnterPinCodeScreenModel,
    private val binding: () -> FragmentEnterPinCodeBinding
) : BindingBackView<FragmentEnterPinCodeBinding, State, Intent>(binding),
    EnterPinCodeView {

    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    /**
     * Only success is overridden, so errors and failed matches send nothing to the store.
     */
    private val biometricAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            dispatchBiometricAuthSucceeded()
        }
    }

    /**
     * Created once during construction, and reused by authenticateByBiometry for every request.
     */
    private val biometricPrompt: BiometricPrompt =
        fragment.createBiometricPrompt(biometricAuthenticationCallback)

    init {
        binding().run {
            // Only the two settings start types get a visible back arrow. Any other start type
            // keeps the click listener but tints the icon transparent.
            val isSettings = initialModel.startType == EnterPinCodeStartType.SETTINGS_PIN_OFF ||
                    initialModel.startType == EnterPinCodeStartType.SETTINGS_CHANGE
            toolbar.apply {
                setNavigationOnClickListener { dispatchBackPressed() }
                val iconTintRes = if (isSettings) R.color.gpb_text_primary else R.color.gpb_transparent
                setNavigationIconTint(context.getColor(iconTintRes))
            }
            authorizationEnterPinCodePinEntry.apply {
                // Limits entry to four digits.
                pinSizeRange = PinSizeRange.MaxPinSize(4, true)

                listener = object : PinViewListener {
                    override fun onChange(newInput: String, oldInput: String) {
                        // Every keystroke sends the whole new input so the store holds the PIN.
                        // Render then writes it back through updateUserInput.
                        dispatchPinCodeChanged(newInput)
                    }

                    override fun onComplete(input: String) {
                        // Completion carries no digits, so the store relies on the PIN it already
                        // received through the change intents.
                        dispatchPinCodeEntered()
                    }

                    override fun onLeftFunctionalButtonClick() {
                        // The left functional button starts biometric login, and render shows or
                        // hides it according to isBiometricLoginEnabled.
                        dispatchBiometricLoginClicked()
                    }

                }
                setOnForgotButtonClickListener { dispatchSecondaryButtonClicked() }
                isForgotButtonVisible = true
            }

        }
    }

    override fun authenticateByBiometry() {
        biometricPrompt.authenticate(createPromptInfo(context))
    }

    private fun dispatchSecondaryButtonClicked() {
        dispatch(Intent.OnSecondaryButtonClicked)
    }

    private fun dispatchPinCodeChanged(pinCode: String) {
        dispatch(Intent.OnPinCodeChanged(pinCode))
    }

    private fun dispatchPinCodeEntered() {
        dispatch(Intent.OnPinCodeEntered)
    }

    private fun dispatchBiometricLoginClicked() {
        dispatch(Intent.OnBiometricLoginClicked)
    }

    private fun dispatchBiometricAuthSucceeded() {
        dispatch(Intent.OnBiometricAuthSucceeded)
    }

    override fun showPinCodeError(attemptsLeft: Int?) {
        binding().authorizationEnterPinCodePinEntry.showError(attemptsLeft)
    }

    override fun render(binding: FragmentEnterPinCodeBinding, model: State) {
        binding.apply {
            authorizationEnterPinCodePinEntry.apply {
                // Called on every render, so state overrides whatever the pin view holds locally.
                updateUserInput(model.pinCode)
                setState(model.pinCodeActionState)
                setVisibilityFunctionalButtonByBehaviour(
                    if (model.isBiometricLoginEnabled) {
                        ButtonBehaviour.SHOW_ALWAYS
                    } else {
                        ButtonBehaviour.HIDE_ALWAYS
                    },
                    true
                )
            }
            // A null title leaves the current text in place rather than clearing it.
            model.screenTitle?.let { screenTitle ->
                authorizationEnterPinCodeTitle.text = screenTitle.getString(context)
            }
        }
    }

}
