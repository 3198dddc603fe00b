/*
 * Binds the registration fragment layout: it sets up a 5-character PIN entry, the toolbar back
 * action and a title switcher, turns a completed PIN into an OnInputComplete intent, and renders
 * the title and subtitle for the create and repeat password steps. clearInput empties and
 * re-enables the PIN entry, and showInputSuccessAnimation confirms it. The latter re-dispatches
 * the same PIN from showSuccess's callback, so the store can receive one PIN twice: first with
 * successAnimationShown false, then with true.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

import android.view.Gravity
import android.widget.TextView

import androidx.annotation.StringRes

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentRegistrationBinding
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore
import ru.renremex.gorodpay.authorization.presentation.RegistrationScreenState
import ru.renremex.gorodpay.authorization.presentation.applyAnimation
import ru.renremex.gorodpay.authorization.presentation.setTextIfChanged
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinSizeRange
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinViewListener
import ru.renremex.gorodpay.coreui.state.ActionState

/**
 * binding is a provider called at each use, so the init block and the public methods read whatever
 * binding it returns at that moment.
 */
internal class RegistrationViewImpl(
    private val binding: () -> FragmentRegistrationBinding
) : BindingBackView<FragmentRegistrationBinding, RegistrationStore.State, RegistrationStore.Intent>(
    binding
), RegistrationView {

    override val onBackPressedEvent: RegistrationStore.Intent.OnBackPressed =
        RegistrationStore.Intent.OnBackPressed

    init {
        with(binding()) {
            authorizationCreatePinCodePinEntry.apply {
                pinSizeRange = PinSizeRange.MaxPinSize(5, true)
                listener = object : PinViewListener {

                    override fun onChange(newInput: String, oldInput: String) {
                        authorizationRegistrationTitle.applyAnimation(true)
                    }

                    // Every completion is reported with successAnimationShown false; only
                    // showInputSuccessAnimation sends the true variant.
                    override fun onComplete(input: String) {
                        dispatchPasswordEntered(input, false)
                    }
                }
            }

            toolbar.setNavigationOnClickListener {
                authorizationRegistrationTitle.applyAnimation(false)
                dispatch(onBackPressedEvent)
            }

            authorizationRegistrationTitle.apply {
                // Each switcher child is a centred bold 24 text view in the primary text colour,
                // so the alternating titles look the same.
                setFactory {
                    return@setFactory TextView(context).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        setTextAppearance(R.style.RobotoBold_24)
                        setTextColor(context.getColor(R.color.gpb_text_primary))
                    }
                }
                applyAnimation(true)
                // setCurrentText shows the initial title without running the switcher animation.
                setCurrentText(getString(R.string.registration_title))
            }
        }
    }

    override fun render(binding: FragmentRegistrationBinding, model: RegistrationStore.State) {
        // Only the two password steps update the texts; any other screen state leaves the title
        // and subtitle as last rendered.
        when (model.screenState) {
            RegistrationScreenState.CREATE_PASSWORD -> {
                binding.authorizationRegistrationTitle.setTextIfChanged(getString(R.string.registration_title))
                binding.authorizationRegistrationSubtitle.text = getString(R.string.authorization_subtitle_password)
            }
            RegistrationScreenState.REPEAT_PASSWORD -> {
                binding.authorizationRegistrationTitle.setTextIfChanged(getString(R.string.registration_title_repeat))
                binding.authorizationRegistrationSubtitle.text = ""
            }
            else -> {
            }
        }
    }

    private fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    fun dispatchPasswordEntered(input: String, successAnimationShown: Boolean) {
        dispatch(
            RegistrationStore.Intent.OnInputComplete(
                input,
                successAnimationShown
            )
        )
    }

    fun clearInput(withError: Boolean) {
        val pinEntry = binding().authorizationCreatePinCodePinEntry
        when {
            // With an error, emptying and re-enabling the entry waits for showError's callback;
            // without one, it happens at once.
            withError -> pinEntry.showError(isRegistrationError = true) {
                pinEntry.updateUserInput("")
                // emptying the input hides the error line, which stays until the next digit
                pinEntry.setErrorTextVisibility(true)
                pinEntry.setState(ActionState.AVAILABLE)
            }
            !withError -> {
                pinEntry.updateUserInput("")
                pinEntry.setState(ActionState.AVAILABLE)
            }
        }
    }

    fun showInputSuccessAnimation() {
        val pinEntry = binding().authorizationCreatePinCodePinEntry
        // Entry is disabled while the success effect runs; the callback then re-sends the entry's
        // current input with successAnimationShown true before re-enabling it.
        pinEntry.setState(ActionState.NOT_AVAILABLE)
        pinEntry.showSuccess {
            dispatchPasswordEntered(pinEntry.getInput(), true)
            pinEntry.setState(ActionState.AVAILABLE)
        }
    }
}
