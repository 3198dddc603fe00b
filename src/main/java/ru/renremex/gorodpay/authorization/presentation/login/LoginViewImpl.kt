/*
 * Connects the login screen's views to a login store. User actions become store intents through
 * dispatch: toolbar taps, text edits, the secondary and continue buttons, and a completed PIN.
 * render maps each state onto visibility, title, password text, focusability and keyboard. There
 * are two input modes: a PIN view when the state marks an easy password, and otherwise a text
 * field with a continue button. Errors are shown and hidden by showInputError and hideError,
 * outside render, and typing in the text field clears the error again.
 */
package ru.renremex.gorodpay.authorization.presentation.login

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentLoginBinding
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.login.LoginStore
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinSizeRange
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinViewListener
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.edittextutils.doOnTextUpdated
import ru.renremex.gorodpay.coreui.utils.edittextutils.updateText
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard

/**
 * Maximum PIN length given to the PIN view's size range.
 */
private const val PASSWORD_LENGTH = 5

internal class LoginViewImpl(
    lifecycleOwner: LifecycleOwner,
    private val binding: () -> FragmentLoginBinding,
) : BindingBackView<FragmentLoginBinding, LoginStore.State, LoginStore.Intent>(binding),
    LoginView {

    override val onBackPressedEvent: LoginStore.Intent.OnBackPressed
        get() = LoginStore.Intent.OnBackPressed

    init {
        with(binding()) {
            toolbar.setOnClickListener {
                dispatchBackPressed()
            }
            authorizationLoginPassword.doOnTextUpdated {
                passwordChanged(it.orEmpty())
            }
            authorizationLoginSecondaryButton.setOnClickAction {
                dispatchSecondaryButtonClicked()
            }
            authorizationLoginButton.apply {
                // Login is dispatched first, then the keyboard is hidden for the text-field mode.
                prepareButtons(ResourceString.Res(R.string.common_continue_button)) {
                    dispatchLogin()
                    hideKeyboard()
                }
                setKeyboardStateListener(lifecycleOwner, binding().root)
            }
            with(simplePasswordLayout) {
                pinSizeRange = PinSizeRange.MaxPinSize(PASSWORD_LENGTH, true)
                setOnForgotButtonClickListener {
                    dispatchSecondaryButtonClicked()
                }
                listener = object : PinViewListener {
                    // Partial PIN input is ignored, so only a full PIN reaches the store.
                    override fun onChange(newInput: String, oldInput: String) = Unit
                    // The PIN intent is dispatched before OnLogin, so the store already holds the
                    // complete PIN when it is asked to log in.
                    override fun onComplete(input: String) {
                        dispatchPasswordChanged(input)
                        dispatchLogin()
                    }
                }
            }
        }
    }

    /**
     * Runs on every text update. It restores the normal background and hides the error text before
     * forwarding the value, so an error from showInputError disappears as soon as the user edits.
     */
    fun passwordChanged(it: String) {
        binding().authorizationLoginPasswordLayout.boxBackgroundColor =
            context.getColor(R.color.gpb_background_primary_grey)
        binding().errorText.visibility = View.GONE
        dispatchPasswordChanged(it)
    }

    private fun dispatchPasswordChanged(it: String) {
        dispatch(LoginStore.Intent.OnPasswordChanged(it))
    }

    private fun dispatchLogin() {
        dispatch(LoginStore.Intent.OnLogin)
    }

    private fun dispatchSecondaryButtonClicked() {
        dispatch(LoginStore.Intent.OnSecondaryButtonClicked)
    }

    fun dispatchRecoveryTypeResult(type: OtpProviderType) {
        dispatch(LoginStore.Intent.OnRecoveryTypeChosen(type))
    }

    override fun render(binding: FragmentLoginBinding, model: LoginStore.State) {
        with(binding) {
            authorizationLoginButton.setState(model.primaryActionState)
            // The button and text layout are visible only without an easy password, and the PIN
            // layout only with one, so exactly one input mode is shown.
            authorizationLoginButton.isVisible = !model.isEasyPassword
            simplePasswordLayout.isVisible = model.isEasyPassword
            passwordLayout.isVisible = model.isEasyPassword.not()

            authorizationLoginTitle.text = if (model.isFromSettings) {
                context.getString(R.string.login_title_old)
            } else {context.getString(R.string.login_title)}

            with(authorizationLoginPassword) {
                isFocusable = model.isPasswordInputEditable
                isFocusableInTouchMode = model.isPasswordInputEditable
                // The state's password is written back so the field mirrors the store.
                updateText(model.password)

            }
            // The keyboard is hidden for PIN mode or a locked field, and shown otherwise on every
            // render.
            if (model.isEasyPassword || model.isPasswordInputEditable.not()) {
                binding.authorizationLoginPassword.hideKeyboard()
            } else {
                binding.authorizationLoginPassword.showKeyboard()
            }
            // Only a non-empty cooldown rewrites the error text. Visibility is not changed here,
            // so the message appears only if showInputError already made errorText visible.
            if (model.errorCooldown != null && model.errorCooldown != "") {
                binding.errorText.text =
                    context.getString(R.string.login_password_error_with_cooldown, model.errorCooldown)
            }

        }
    }

    /**
     * An empty cooldown means there is none. In PIN mode the PIN view shows the error with the
     * cooldown text, and its callback clears the input. In text mode the field turns red and the
     * error shows: an empty field gets the empty-input message, and otherwise a cooldown or the
     * generic error is shown.
     */
    fun showInputError(isEasyPassword: Boolean, cooldown: String = "") {
        binding().apply {
            if (isEasyPassword) {
                simplePasswordLayout.showError(
                    errorCooldown = cooldown
                ) {
                    simplePasswordLayout.updateUserInput("")
                    simplePasswordLayout.setErrorTextVisibility(true)
                }
            } else if (!isEasyPassword) {
                authorizationLoginPasswordLayout.boxBackgroundColor =
                    context.getColor(R.color.gpb_background_error)
                errorText.visibility = View.VISIBLE
                if (authorizationLoginPassword.text.toString().isEmpty())
                    errorText.text =
                        context.getString(R.string.authorization_error_empty)
                else {
                    if (cooldown != "") {
                        // The cooldown text is not set here. It goes to the store as
                        // ProcessCooldown, and render sets the message once the state carries a
                        // non-empty errorCooldown.
                        showCooldownError(cooldown)
                    } else {
                        errorText.text = context.getString(R.string.login_password_error)
                    }
                }
            }
        }
    }

    fun hideError() {
        binding().errorText.visibility = View.GONE
    }

    private fun showCooldownError(cooldown: String) {
        dispatch(LoginStore.Intent.ProcessCooldown(cooldown = cooldown))
    }

    /**
     * When show is true, the PIN view is set to NOT_AVAILABLE during the success animation and cb
     * is handed to showSuccess. Otherwise cb runs immediately.
     */
    override fun showSuccessAnimation(show: Boolean, cb: () -> Unit) {
        if (show) {
            binding().simplePasswordLayout.apply {
                setState(ActionState.NOT_AVAILABLE)
                showSuccess {
                    cb()
                }
            }
        } else {
            cb()
        }
    }
}
