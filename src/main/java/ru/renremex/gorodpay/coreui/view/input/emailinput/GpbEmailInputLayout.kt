/*
 * Provides an email field checked with Android's Patterns.EMAIL_ADDRESS. While the user types,
 * non-empty invalid text schedules the error one second after the latest edit, and each new edit
 * cancels the pending one. On focus change any pending error is cancelled when focus leaves. The
 * current text is then checked: if it is invalid, the full message shows on focus or a blank error
 * on loss. The event is finally forwarded to clearTextEndIconFocusChangeListener.
 */
package ru.renremex.gorodpay.coreui.view.input.emailinput

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.view.input.GpbInputLayout
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState

/**
 * For example, the user types "a@" and stops; the message appears 1000 ms after the last
 * keystroke.
 */
private const val ERROR_DELAY_IN_MILLIS = 1_000L

class GpbEmailInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GpbInputLayout(context, attrs) {

    /**
     * A single instance is kept so that removeCallbacks can match and cancel the exact runnable
     * that was posted.
     */
    private val showErrorRunnable = Runnable {
        showValidationError()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setupEditText()
    }

    private fun setupEditText() {
        val input = editText ?: return

        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cancelling first leaves only the timer from the latest edit. Valid text leaves
                // nothing pending.
                removeCallbacks(showErrorRunnable)
                if (isValidationError(s)) {
                    postDelayed(
                        showErrorRunnable,
                        ERROR_DELAY_IN_MILLIS
                    )
                }
            }
        })
        input.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // This stops a pending timer from later replacing the blank focus-lost error with
                // the full message.
                removeCallbacks(showErrorRunnable)
            }
            val isValidationError = isValidationError(text)

            when {
                hasFocus && isValidationError -> showValidationError()
                !hasFocus && isValidationError -> showErrorOnFocusLost()
            }

            clearTextEndIconFocusChangeListener?.onFocusChange(v, hasFocus)
        }
    }

    private fun showErrorOnFocusLost() {
        error = " "
        setState(TextInputLayoutState.ERROR)
    }

    private fun showValidationError() {
        error = context?.getString(R.string.email_input_validation_error)
        setState(TextInputLayoutState.ERROR)
    }

    private fun isValidationError(input: CharSequence?): Boolean =
        !input.isNullOrEmpty() && !isValidEmail(input)

    private fun isValidEmail(input: CharSequence): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(input).matches()
}
