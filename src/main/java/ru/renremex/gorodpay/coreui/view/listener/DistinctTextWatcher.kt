/*
 * Calls action after an edit only when the text differs from the last value forwarded, and, if
 * onlyWithFocus is set, only while editText has focus.
 */
package ru.renremex.gorodpay.coreui.view.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DistinctTextWatcher(
    private val action: ((String) -> Unit),
    private val editText: EditText,
    private val onlyWithFocus: Boolean,
) : TextWatcher {

    private var lastValue: String? = null

    override fun afterTextChanged(s: Editable?) {
        val newValue = if (s.isNullOrEmpty()) "" else s.toString()
        // An edit skipped for lack of focus leaves lastValue unchanged, so that text is still
        // reported on a later focused edit.
        if (((onlyWithFocus && editText.hasFocus()) || !onlyWithFocus) && lastValue != newValue) {
            lastValue = newValue
            action(newValue)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
