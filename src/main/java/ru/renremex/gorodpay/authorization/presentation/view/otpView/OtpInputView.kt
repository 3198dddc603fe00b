/*
 * Turns four single-character fields inflated from a layout into one code entry widget. A
 * TextWatcher per field moves focus forward when a character is entered and back when a field
 * empties, hides the keyboard after the last field, and calls inputUpdatedCallback on every
 * change. Taps on any field are redirected to the first empty one, and callers read the joined
 * code through text.
 */
package ru.renremex.gorodpay.authorization.presentation.view.otpView

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard

/**
 * Index of et4, the last of the four fields in fieldsList; entering a character there ends entry
 * instead of advancing.
 */
private const val BEFORE_LAST_EDIT_TEXT_INDEX = 3

class OtpInputView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleAttr) {
    private val layout1: TextInputLayout
    private val layout2: TextInputLayout
    private val layout3: TextInputLayout
    private val layout4: TextInputLayout

    private val et1: OtpEditText
    private val et2: OtpEditText
    private val et3: OtpEditText
    private val et4: OtpEditText

    /**
     * Fields in on-screen order; the watchers and backspace handling step through this list by
     * index, so the order set in init matters.
     */
    private val fieldsList = mutableListOf<OtpEditText>()
    private val layoutsList = mutableListOf<TextInputLayout>()

    /**
     * Fires after every text change in any field, including each clear done by clearInput or
     * backspace.
     */
    var inputUpdatedCallback: (() -> Unit)? = null

    /**
     * Get full input string
     */
    val text: String
        get() {
            val firstNumber = et1.text
            val secondNumber = et2.text
            val thirdNumber = et3.text
            val fourthNumber = et4.text
            // Example: fields holding 1, 2, empty and 4 give "124", so the result is shorter than
            // four characters until every field is filled.
            return "$firstNumber$secondNumber$thirdNumber$fourthNumber"
        }

    inner class OtpFieldsWatcher(val et: OtpEditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Exactly one character means the field was just filled; any other length, including
            // empty, is handled as a step back.
            if (et.text?.length == 1) {
                val index = fieldsList.indexOf(et)
                if (index == BEFORE_LAST_EDIT_TEXT_INDEX) {
                    hideKeyboard()
                    // The hidden cursor marks entry as complete; it is shown again once focus
                    // moves back.
                    et4.isCursorVisible = false
                } else {
                    fieldsList[index + 1].requestFocus()
                }
            } else {
                val index = fieldsList.indexOf(et)
                // The first field has no previous field, so emptying it leaves focus where it is.
                if (index != 0) {
                    fieldsList[index - 1].requestFocus()
                    et4.isCursorVisible = true
                }
            }
            inputUpdatedCallback?.invoke()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun onBackspacePressed(et: OtpEditText) {
        // Clearing a field fires its watcher, which moves focus one field back, so each
        // requestFocus after setText pulls focus onto the field just cleared. Example: backspace
        // in empty field 3 clears field 2, the watcher jumps to field 1, and requestFocus returns
        // to field 2.
        if (et.text?.length == 0) {
            when (val index = fieldsList.indexOf(et)) {
                0 -> return
                else -> {
                    fieldsList[index - 1].apply {
                        setText("")
                        requestFocus()
                    }
                }
            }
        } else {
            et.run {
                setText("")
                requestFocus()
            }
        }
    }

    init {
        inflate(context, R.layout.view_otp_entry, this)
        layout1 = findViewById(R.id.inputLayout1)
        layout2 = findViewById(R.id.inputLayout2)
        layout3 = findViewById(R.id.inputLayout3)
        layout4 = findViewById(R.id.inputLayout4)

        et1 = findViewById(R.id.input1)
        et2 = findViewById(R.id.input2)
        et3 = findViewById(R.id.input3)
        et4 = findViewById(R.id.input4)

        fieldsList.addAll(listOf(et1, et2, et3, et4))
        layoutsList.addAll(listOf(layout1, layout2, layout3, layout4))

        fieldsList.forEach { et ->
            et.addTextChangedListener(OtpFieldsWatcher(et))
            et.parentLayout = this

            // Returning true consumes the touch, so the tapped field never takes focus itself; the
            // first empty field, or the last when all are filled, gets the cursor and keyboard.
            et.setOnTouchListener { v, _ ->
                v.performClick()
                firstEmptyOrLastField().apply {
                    isCursorVisible = true
                    showKeyboard()
                }
                true
            }
        }
    }

    /**
     * Change color scheme to error or normal
     *
     * @param isInError set true to use error colors
     */
    fun setState(isInError: Boolean) {
        val colorBackground = if (isInError) {
            // Background for error
            context.getColor(R.color.gpb_background_error)
        } else {
            // Background for normal
            context.getColor(R.color.gpb_background_primary_grey)
        }
        val colorText = if (isInError) {
            // color for error
            context.getColor(R.color.gpb_text_error_code)

        } else {
            // color for normal
            context.getColor(R.color.gpb_text_primary)
        }
        layoutsList.forEach { view ->
            view.setBoxBackgroundColor(colorBackground)
        }
        fieldsList.forEach { et ->
            et.setTextColor(colorText)
        }

        // Focusing the last field keeps the keyboard up so the code can be corrected.
        if (isInError) {
            fieldsList.last().apply {
                requestFocus()
                showKeyboard()
            }
        }
    }

    /**
     * Clear input values
     */
    fun clearInput() {
        // Each setText fires that field's watcher, so inputUpdatedCallback runs once per field
        // before et1 ends up focused.
        fieldsList.forEach {
            it.setText("")
            et1.requestFocus()
        }
    }

    /**
     * Show keyboard with focus on first input
     */
    fun showKeyboardForInput() {
        et1.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et1, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hide keyboard
     */
    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun firstEmptyOrLastField(): OtpEditText {
        // Example: with fields 1 and 2 filled, field 3 is returned; with all four filled, field 4.
        return fieldsList.find { it.length() == 0 } ?: fieldsList.last()
    }
}
