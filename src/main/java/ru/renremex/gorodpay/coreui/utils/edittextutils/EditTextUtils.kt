/*
 * EditText extensions that attach a DistinctTextWatcher, set text only when it actually differs,
 * and react to taps on the right drawable area.
 */
package ru.renremex.gorodpay.coreui.utils.edittextutils

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import ru.renremex.gorodpay.coreui.view.listener.DistinctTextWatcher

fun EditText.doOnTextUpdated(onlyWithFocus: Boolean = false, action: (String?) -> Unit){
    this.addTextChangedListener(
        DistinctTextWatcher(
            action = action,
            editText = this,
            onlyWithFocus = onlyWithFocus
        )
    )
}

/**
 * This overload is the same as calling the first with onlyWithFocus false. Because
 * addTextChangedListener adds a watcher, each call stacks another one.
 */
fun EditText.doOnTextUpdated(action: (String?) -> Unit){
    this.addTextChangedListener(
        DistinctTextWatcher(
            action = action,
            editText = this,
            onlyWithFocus = false
        )
    )
}

/** Устанавливает новое значение в EditText */
fun EditText.updateText(newText: String?){
    // Null compares as empty, so setting null on an empty field skips setText and its text-change
    // callbacks.
    if (text.toString() != newText.orEmpty()){
        setText(newText)
    }
}

/** Вызывает listener при нажатии на область правого drawable */
fun EditText.setRightDrawableListener(listener: () -> Unit) {
    setOnTouchListener { v: View?, event: MotionEvent ->
        val text = (v as? EditText)
        if (text != null){
            // The zone starts at width minus totalPaddingRight, which covers the drawable and its
            // padding. With width 300 and totalPaddingRight 48, taps at x of 252 or more count.
            if (event.x >= (text.width - text.totalPaddingRight)) {
                if (event.action == MotionEvent.ACTION_UP) {
                    listener()
                }
                // Every event in the zone is consumed, not only ACTION_UP, so the listener fires
                // once per tap. Touches outside the zone return false for default handling.
                return@setOnTouchListener true
            }
        }
        false
    }
}
