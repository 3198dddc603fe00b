/*
 * Maps each TextInputLayoutState to fixed enabled, error, helper, focus, color and bottom-padding
 * settings on a single input layout. setState dispatches to one private routine per state. Each
 * routine restores the EditText background captured at construction, then applies a shared color
 * style and a padding. Colors are resolved once per applier; the two disabled colors are resolved
 * lazily, on the first DISABLED. Routines overwrite values rather than toggle them, so later
 * states fully replace earlier ones for the fields they set.
 */
package ru.renremex.gorodpay.coreui.view.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import kotlin.LazyThreadSafetyMode
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.contextutils.colorStateListProvider

class GpbInputLayoutStateApplier(
    private val view: GpbInputLayoutWithClearTextEndIcon,
    private val viewBottomPaddingDefault: Int,
    private val viewBottomPaddingReadOnly: Int
) {
    private val context: Context = view.context

    // цвета которые применяем в нескольких состояниях
    private val textColorAccent = context.colorStateListProvider(R.color.gpb_text_accent)
    private val textColorSecondary = context.colorStateListProvider(R.color.gpb_text_secondary)
    private val textColorError = context.colorStateListProvider(R.color.gpb_text_error_code)
    private val elementsThree = context.colorStateListProvider(R.color.gpb_elements_three)
    private val textColorPrimary = context.colorStateListProvider(R.color.gpb_text_primary)

    // цвета которые применяем только в задисейбленном состоянии
    private val elementColorDisable: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        context.colorStateListProvider(R.color.gpb_elements_disabled)
    }
    private val textColorDisable: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        context.colorStateListProvider(R.color.gpb_text_disabled)
    }

    /**
     * Captured once, when the applier is built. If no EditText is attached at that point, this
     * holds null, and every state later assigns null as the background.
     */
    private var defaultInputBackground: Drawable? = view.editText?.background

    fun setState(state: TextInputLayoutState) {
        when (state) {
            TextInputLayoutState.DEFAULT -> default()
            TextInputLayoutState.ERROR -> error()
            TextInputLayoutState.READ_ONLY -> readOnly()
            TextInputLayoutState.ERROR_DISPLAY -> errorDisplay()
            TextInputLayoutState.DISABLED -> disable()
        }
    }

    private fun default() {
        view.isEnabled = true
        view.isErrorEnabled = false
        view.isHelperTextEnabled = true
        // The current helper text is passed back through its own setter right after helper text is
        // enabled, so the layout re-applies the existing value.
        view.helperText = view.helperText

        view.editText?.background = defaultInputBackground
        setClickEnabled(true)
        defaultInputStyle()
        defaultInputPadding()
    }

    private fun error() {
        view.isEnabled = true
        view.isErrorEnabled = true

        view.editText?.background = defaultInputBackground
        setClickEnabled(true)
        defaultInputStyle()
        defaultInputPadding()
    }

    private fun readOnly() {
        view.isEnabled = true
        view.isErrorEnabled = false
        view.isHelperTextEnabled = false
        // Focus is dropped before focusability is switched off, so a read-only field does not stay
        // focused.
        view.editText?.clearFocus()

        view.editText?.background = defaultInputBackground
        setClickEnabled(false)
        defaultInputStyle()
        // This is the only state that uses viewBottomPaddingReadOnly; every other state uses the
        // default bottom padding.
        readOnlyInputPadding()
    }

    /**
     * Sets only error display, background, colors and padding; enabled state, helper visibility
     * and clickability stay as the previous state left them.
     */
    private fun errorDisplay() {
        view.isErrorEnabled = true

        view.editText?.background = defaultInputBackground
        defaultInputStyle()
        defaultInputPadding()
    }

    private fun disable() {
        // Disables the whole layout, makes the EditText unclickable and unfocusable, and switches
        // every text and tint to the disabled colors.
        view.isEnabled = false
        view.isErrorEnabled = false
        view.isHelperTextEnabled = true
        view.helperText = view.helperText

        view.editText?.background = defaultInputBackground
        setClickEnabled(false)
        disableInputStyle()
        defaultInputPadding()
    }

    /**
     * Clickable, focusable and focusable-in-touch-mode always receive the same value, so the
     * EditText is either fully reachable by taps and focus or not at all.
     */
    private fun setClickEnabled(isEnabled: Boolean) {
        view.editText?.isClickable = isEnabled
        view.editText?.isFocusable = isEnabled
        view.editText?.isFocusableInTouchMode = isEnabled
    }

    private fun defaultInputStyle() {
        view.editText?.backgroundTintList = elementsThree
        view.placeholderTextColor = textColorSecondary
        // defaultHintTextColor covers the unfocused hint and hintTextColor the focused one, so the
        // hint shows the accent color only while the field has focus.
        view.defaultHintTextColor = textColorSecondary
        view.hintTextColor = textColorAccent
        view.setHelperTextColor(textColorSecondary)
        view.setErrorTextColor(textColorError)
        view.editText?.setTextColor(textColorPrimary)
    }

    private fun disableInputStyle() {
        view.editText?.backgroundTintList = elementColorDisable
        view.placeholderTextColor = textColorDisable
        view.defaultHintTextColor = textColorDisable
        view.hintTextColor = textColorDisable
        view.setHelperTextColor(textColorDisable)
        view.setErrorTextColor(textColorDisable)
        view.editText?.setTextColor(textColorDisable)
    }

    private fun defaultInputPadding() {
        // Left, top and right padding are read back from the view and kept; only the bottom
        // changes.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            viewBottomPaddingDefault
        )
    }

    private fun readOnlyInputPadding() {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            viewBottomPaddingReadOnly
        )
    }

}
