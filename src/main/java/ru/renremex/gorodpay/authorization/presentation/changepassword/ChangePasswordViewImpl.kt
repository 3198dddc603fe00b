/*
 * Runs the change-password screen: a PIN input of at most five digits under an animated title.
 * User actions become store intents, and render redraws only the title from state. A PIN finished
 * by typing is dispatched with fromAnim false. After the success animation ends, the same input is
 * dispatched again with fromAnim true. clearInput and showInputSuccessAnimation reset or confirm
 * the input from outside.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

import android.view.Gravity
import android.widget.TextView

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentChangePasswordBinding
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordStore.Intent
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordStore.State
import ru.renremex.gorodpay.authorization.presentation.applyAnimation
import ru.renremex.gorodpay.authorization.presentation.setTextIfChanged
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinSizeRange
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinViewListener
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.ActionState

class ChangePasswordViewImpl(binding: () -> FragmentChangePasswordBinding) :
    BindingBackView<FragmentChangePasswordBinding, State, Intent>(binding),
    ChangePasswordView {

    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    /**
     * Resolved on first access from the same supplier passed to the base class; init is the first
     * to touch it.
     */
    private val viewBinding: FragmentChangePasswordBinding by unsafeLazy(binding)

    init {
        viewBinding.toolbar.setNavigationOnClickListener {
            // The title is animated out before the back intent is dispatched.
            viewBinding.textSwitcherTitle.applyAnimation(forvard = false)
            dispatch(onBackPressedEvent)
        }
        with(viewBinding.passwordView) {
            // Caps the PIN at five digits; onComplete fires once the entry is finished.
            pinSizeRange = PinSizeRange.MaxPinSize(5, true)
            listener = object : PinViewListener {

                override fun onChange(newInput: String, oldInput: String) {
                    // Any edit shows the title again, because leaving through the toolbar animates
                    // it away.
                    viewBinding.textSwitcherTitle.applyAnimation(forvard = true)
                }

                override fun onComplete(input: String) {
                    // fromAnim false marks a typed completion, unlike the re-dispatch in
                    // showInputSuccessAnimation.
                    dispatchPasswordEntered(input, withAnimation = false)
                }
            }
        }
        with(viewBinding.textSwitcherTitle) {
            // The factory builds the TextViews the switcher swaps between, so every title shares
            // one style and colour. It must be set before setCurrentText, which writes into a view
            // the factory created.
            setFactory {
                TextView(context).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setTextAppearance(R.style.RobotoBold_24)
                    setTextColor(context.getColor(R.color.gpb_text_primary))
                }
            }
            applyAnimation(forvard = true)
            setCurrentText(context.getString(R.string.change_password_title))
        }
    }

    /**
     * With an error, the error text is shown and the input is only emptied and re-enabled when its
     * animation ends. Without an error, both happen at once, so typing always resumes on an empty
     * field.
     */
    override fun clearInput(withError: Boolean) {
        with(viewBinding.passwordView) {
            when {
                withError -> {
                    showError(errorDescription = context.getString(R.string.change_password_error), animationEndListener = {
                        updateUserInput(newUserInput = "")
                        // emptying the input hides the error line, which stays until the next digit
                        setErrorTextVisibility(true)
                        setState(ActionState.AVAILABLE)
                    })
                }
                !withError -> {
                    updateUserInput(newUserInput = "")
                    setState(ActionState.AVAILABLE)
                }
            }
        }
    }

    /**
     * Input is disabled during the success animation. When the animation ends, the current input
     * is dispatched again with fromAnim true and input is re-enabled.
     */
    fun showInputSuccessAnimation() {
        with(viewBinding.passwordView) {
            setState(ActionState.NOT_AVAILABLE)
            showSuccess(animationEndListener = {
                dispatchPasswordEntered(enteredPassword = getInput(), withAnimation = true)
                setState(ActionState.AVAILABLE)
            })
        }
    }

    private fun dispatchPasswordEntered(enteredPassword: String, withAnimation: Boolean) {
        dispatch(
            Intent.OnInputComplete(
                password = enteredPassword,
                successAnimationShown = withAnimation
            )
        )
    }

    /**
     * screenTitle is a string resource id resolved here; render never touches the PIN input.
     */
    override fun render(binding: FragmentChangePasswordBinding, model: State) {
        binding.textSwitcherTitle.setTextIfChanged(text = context.getString(model.screenTitle))
    }
}
