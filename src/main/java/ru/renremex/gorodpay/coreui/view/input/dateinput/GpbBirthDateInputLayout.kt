/*
 * Provides a birth date field in dd.MM.yyyy form, built on GpbInputLayout. A terminated Decoro
 * mask inserts the dots and caps the length. After inflation the EditText is given a numeric
 * keypad, a placeholder, the mask and listeners. Any edit returns the layout to the default state.
 * Validation runs only on focus change: the text is stripped of dots and checked by
 * DateInputValidator, and the focus event is then passed on to
 * clearTextEndIconFocusChangeListener.
 */
package ru.renremex.gorodpay.coreui.view.input.dateinput

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.view.input.GpbInputLayout
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots.digit
import ru.tinkoff.decoro.slots.PredefinedSlots.hardcodedSlot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

private const val DATE_DELIMITER = '.'

// dd.MM.yyyy; the delimiter slots are tagged 14779
internal val GPB_DATE_SLOTS = arrayOf(
    digit(), digit(), hardcodedSlot(DATE_DELIMITER).withTags(14779),
    digit(), digit(), hardcodedSlot(DATE_DELIMITER).withTags(14779),
    digit(), digit(), digit(), digit()
)

class GpbBirthDateInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GpbInputLayout(context, attrs) {

    // A terminated mask has exactly the ten slots. isForbidInputWhenFilled rejects keystrokes once
    // all of them are filled, so the text never grows past "01.02.1990".
    private val watcher: MaskFormatWatcher = MaskFormatWatcher(
        MaskImpl.createTerminated(GPB_DATE_SLOTS).apply {
            isForbidInputWhenFilled = true
        }
    )

    private val dateInputValidator: DateInputValidator = DateInputValidator()

    init {
        setHint(R.string.birth_date_input_hint)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Setup waits for inflation because the child EditText declared in XML is attached only
        // then. If there is none, setupEditText returns without doing anything.
        setupEditText()
    }

    private fun setupEditText() {
        val input = editText ?: return

        input.inputType = InputType.TYPE_CLASS_PHONE
        input.setHint(R.string.birth_date_input_placeholder)
        watcher.installOn(input)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing clears any error left from the last focus change. No check runs while the
                // user types.
                setState(TextInputLayoutState.DEFAULT)
            }
        })
        // A View holds one focus listener, so setting this one replaces any other listener. The
        // call at the end forwards the event so the clear-text icon still sees it.
        input.setOnFocusChangeListener { v, hasFocus ->
            val isValidationError = isValidationError(getUnformattedText())
            when {
                hasFocus && isValidationError -> showValidationError()
                !hasFocus && isValidationError -> showErrorOnFocusLost()
            }
            clearTextEndIconFocusChangeListener?.onFocusChange(v, hasFocus)
        }
    }

    private fun showErrorOnFocusLost() {
        // A blank message keeps the field in its error look after focus leaves, while the full
        // wording shows only when the field is focused.
        error = " "
        setState(TextInputLayoutState.ERROR)
    }

    private fun showValidationError() {
        error = context?.getString(R.string.birth_date_validation_error)
        setState(TextInputLayoutState.ERROR)
    }

    // Empty input counts as valid, so an untouched field stays neutral.
    private fun isValidationError(input: CharSequence?): Boolean =
        input?.isNotEmpty() == true && !dateInputValidator.isDateValid(
            input.toString()
        )

    // For example, "01.02.1990" becomes "01021990", so the validator receives only the digits.
    private fun getUnformattedText(): String = text.filter { it != DATE_DELIMITER }.toString()
}
