/*
 * One single-character box of the code entry widget. OtpInputView sets itself as parentLayout, and
 * every backspace press is handed to it, both the key event from a hardware keyboard and the delete
 * that a soft keyboard sends through the input connection, so that backspace in an empty box
 * clears the box before it.
 */
package ru.renremex.gorodpay.authorization.presentation.view.otpView

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.google.android.material.textfield.TextInputEditText

class OtpEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attributeSet, defStyleAttr) {

    /**
     * The widget that owns this box; null until OtpInputView takes the box over, and backspace
     * then only deletes as a plain field would.
     */
    var parentLayout: OtpInputView? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val parent = parentLayout
        if (keyCode == KeyEvent.KEYCODE_DEL && parent != null) {
            parent.onBackspacePressed(this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return OtpInputConnection(connection)
    }

    /**
     * Soft keyboards often send a delete as deleteSurroundingText instead of a key event: a delete
     * of one character before the cursor is turned into a backspace key press.
     */
    private inner class OtpInputConnection(target: InputConnection) :
        InputConnectionWrapper(target, true) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            val parent = parentLayout
            if (event.keyCode == KeyEvent.KEYCODE_DEL && parent != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    parent.onBackspacePressed(this@OtpEditText)
                }
                return true
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
