/*
 * Renders the enter-code screen state into the fragment's view binding and turns user actions into
 * store intents. Listeners set up in init dispatch back, resend, confirm and code-changed intents.
 * render then writes the store state back into the title, subtitle, progress, input error, buttons
 * and countdown. A coroutine bound to the fragment's view lifecycle watches the keyboard and swaps
 * the close-keyboard button with the confirm button. The binding is passed as a function, so each
 * call reads the binding that is current at that moment.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dravotra.mvi.backpress.BindingBackView

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentEnterCodeBinding
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore
import ru.renremex.gorodpay.authorization.presentation.toTimeoutText
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.state.toVisibility
import ru.renremex.gorodpay.coreui.utils.stringutils.formattedPhone
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSuffixSpannableText

/**
 *  Вьюха, отвечающая за рендеринг состояний и эмит событий в стор для экрана ввода кода
 */
internal class EnterCodeViewImpl(
    private val fragment: EnterCodeFragment,
    private val binding: () -> FragmentEnterCodeBinding
) : BindingBackView<FragmentEnterCodeBinding, EnterCodeStore.State, EnterCodeStore.Intent>(binding),
    EnterCodeView {

    /**
     * Resolved once at construction and reused on every render as the countdown's primary and
     * final texts.
     */
    private val primaryActionText =
        context.getString(R.string.enter_code_primary_button)

    private val primaryFinal =
        context.getString(R.string.enter_code_primary_button_final)

    private val subtitleSuffixColor =
        context.getColor(R.color.gpb_text_primary)

    init {
        with(binding()) {
            toolbar.setNavigationOnClickListener {
                // The keyboard is hidden before dispatching, so it does not stay open while the
                // store handles back navigation.
                otpInput.hideKeyboard()
                dispatch(EnterCodeStore.Intent.OnBackPressed)
            }

            authorizationEnterCodeResendButton.setOnClickListener {
                // Clearing the input first means the digits typed for the previous code are not
                // left in the field after a resend.
                otpInput.clearInput()
                dispatchResendClicked()
            }

            authorizationEnterCodeConfirmButton.setOnClickAction { dispatchConfirmClicked() }

            otpInput.inputUpdatedCallback = { dispatchInputUpdated() }

            closeKeyboardButton.setOnClickListener { otpInput.hideKeyboard() }
            // The scope belongs to the view lifecycle, so collection ends when the view is
            // destroyed. repeatOnLifecycle also pauses it while the view is below STARTED and
            // restarts it on the next start.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops handling of an older keyboard state as soon as a newer
                    // one arrives.
                    root.keyboardState.collectLatest { state ->
                        val isKeyboardVisible = state.toVisibility()
                        // The two buttons always have opposite visibility: the close button while
                        // the keyboard is up, the confirm button otherwise.
                        closeKeyboardButton.isVisible = isKeyboardVisible
                        authorizationEnterCodeConfirmButton.isGone = isKeyboardVisible
                    }
                }
            }
        }
    }

    /**
     * The base view's back handling emits the same intent as the toolbar's navigation button.
     */
    override val onBackPressedEvent: EnterCodeStore.Intent.OnBackPressed =
        EnterCodeStore.Intent.OnBackPressed


    private fun dispatchResendClicked() =
        dispatch(
            EnterCodeStore.Intent.OnResendClicked
        )

    private fun dispatchConfirmClicked() =
        dispatch(
            EnterCodeStore.Intent.OnConfirmClicked
        )

    private fun dispatchInputUpdated() =
        dispatch(
            EnterCodeStore.Intent.OnCodeChanged(
                code = binding().otpInput.text
            )
        )

    override fun render(
        binding: FragmentEnterCodeBinding,
        model: EnterCodeStore.State
    ) {
        with(binding) {
            authorizationEnterCodeTitle.setText(model.screenTitle)
            // With a null provider type, the subtitle keeps whatever text it last had.
            when(model.otpProviderType) {
                OtpProviderType.Sms -> {
                    authorizationEnterCodeSubtitleSpannable.setSuffixSpannableText(
                        context.getString(R.string.enter_code_subtitle_prefix_sms),
                        model.phone.formattedPhone(),
                        subtitleSuffixColor
                    )
                }
                OtpProviderType.Email -> {
                    authorizationEnterCodeSubtitleSpannable.setSuffixSpannableText(
                        if (!model.maskedEmail.isNullOrEmpty()) context.getString(R.string.enter_code_subtitle_prefix_email)
                        else context.getString(R.string.enter_code_subtitle_prefix_email_default),
                        model.maskedEmail?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.enter_code_subtitle_email),
                        subtitleSuffixColor
                    )

                }
                null -> Unit
            }
            authorizationEnterCodeProgress.isVisible = model.isCheckSmsInProgress
            otpInput.setState(model.isNeedToShowCheckSmsError)
            authorizationEnterCodeConfirmButton.setState(model.confirmActionState)
            // The resend button shows only when the state is AVAILABLE; any other state hides it.
            authorizationEnterCodeResendButton.isVisible =
                model.smsReceivingActionState == ActionState.AVAILABLE

            with(authorizationEnterCodeCountDown) {
                // The error text and colour replace the countdown while the check error is shown.
                // Otherwise the timeout text and the secondary colour are restored.
                if (model.isNeedToShowCheckSmsError) {
                    text = context.resources.getString(R.string.enter_code_primary_button_error)
                    setTextColor(ContextCompat.getColor(context, R.color.gpb_text_error_code))
                } else {
                    text = model.smsReceivingTimeout.toTimeoutText(
                        maskCounting = primaryActionText,
                        maskFinal = primaryFinal
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.gpb_text_secondary))
                }
            }
        }
    }
}
