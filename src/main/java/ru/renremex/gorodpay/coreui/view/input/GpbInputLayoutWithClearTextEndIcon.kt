/*
 * A TextInputLayout that, unless isClearTextEnabled is false, shows a tinted close icon at the end
 * that empties the EditText. The icon is visible only while the field is focused and non-empty.
 * After inflation it installs that icon if no end icon was set. Later setEndIconDrawable calls
 * restore it (null), keep it (same instance), or swap in the caller's icon and detach the
 * clear-icon listeners. setState goes to a lazily built GpbInputLayoutStateApplier that shares
 * this view's bottom paddings.
 */
package ru.renremex.gorodpay.coreui.view.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import kotlin.LazyThreadSafetyMode
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

open class GpbInputLayoutWithClearTextEndIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {
    private var clearTextEndIcon: Drawable? = null
    private var isClearTextEnabled: Boolean = true
    /**
     * Set while the clear icon is installed and null after removeClearTextIconListeners; it is
     * attached to the EditText only if no other focus listener was already there.
     */
    var clearTextEndIconFocusChangeListener: OnFocusChangeListener? = null
        private set
    /**
     * Overwritten from the bottomPaddingDefault attribute in init, which runs after these
     * initializers. The lazy applier reads this value only on the first setState, so it receives
     * the attribute value.
     */
    private var viewBottomPaddingDefault = TEXT_INPUT_PADDING_BOTTOM.dp2px()
    private val viewBottomPaddingReadOnly = TEXT_INPUT_PADDING_BOTTOM_READ_ONLY.dp2px()
    private val stateApplier by lazy(LazyThreadSafetyMode.NONE) {
        GpbInputLayoutStateApplier(this, viewBottomPaddingDefault, viewBottomPaddingReadOnly)
    }

    /**
     * Recomputes visibility after every edit, using the EditText's current focus.
     */
    private val clearTextEndIconTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateClearTextIconVisibility()
        }
    }

    init {
        initializeAttributes(attrs)
    }

    fun setState(state: TextInputLayoutState) {
        stateApplier.setState(state)
    }

    fun setText(text: String) {
        editText?.setText(text)
        // Moves the cursor to the end: for "abc" the selection is placed at 3.
        editText?.setSelection(editText?.text.toString().length)
    }

    val text: String get() = editText?.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With the feature off, nothing below runs, and any end icon keeps the look it was
        // inflated with.
        if (!isClearTextEnabled) return

        // делаем фон иконки в конце поля прозрачным
        this.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
            ?.setBackgroundColor(context.getColor(R.color.gpb_transparent))

        // An end icon given in XML takes precedence; the clear icon is installed only when none
        // was set.
        if (endIconDrawable == null) {
            setClearTextEndIcon()
        }
    }

    override fun setEndIconDrawable(endIconDrawable: Drawable?) {
        if (!isClearTextEnabled) {
            super.setEndIconDrawable(endIconDrawable)
            return
        }

        // Null restores the clear icon instead of removing the end icon. A different drawable
        // replaces the clear icon and detaches its listeners. The same instance passes straight
        // through, which is how setClearTextEndIcon's own assignment lands.
        if (endIconDrawable == null) {
            setClearTextEndIcon()
        } else if (endIconDrawable != clearTextEndIcon) {
            removeClearTextIconListeners()
            super.setEndIconDrawable(endIconDrawable)
        } else {
            super.setEndIconDrawable(endIconDrawable)
        }
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GpbInputLayoutWithClearTextEndIcon,
            0,
            0
        )
        isClearTextEnabled = typedArray.getBoolean(
            R.styleable.GpbInputLayoutWithClearTextEndIcon_isClearTextEnabled,
            true
        )
        viewBottomPaddingDefault = typedArray.getDimensionPixelSize(
            R.styleable.GpbInputLayoutWithClearTextEndIcon_bottomPaddingDefault,
            TEXT_INPUT_PADDING_BOTTOM.dp2px()
        )
        typedArray.recycle()
    }

    private fun setClearTextEndIcon() {
        clearTextEndIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            ?.apply {
                setTint(
                    ContextCompat.getColor(context, R.color.gpb_elements_secondary)
                )
            }
        clearTextEndIcon?.let {
            // The mode is set first; the drawable assignment that follows goes through
            // setEndIconDrawable above.
            endIconMode = END_ICON_CUSTOM
            endIconDrawable = it
            setEndIconOnClickListener {
                editText?.setText("")
            }
            addClearTextIconListeners()
        }
    }

    private fun addClearTextIconListeners() {
        clearTextEndIconFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            updateClearTextIconVisibility(hasFocus)
        }
        editText?.apply {
            // An existing focus listener is kept; in that case, only text edits refresh the icon's
            // visibility from this class.
            if (onFocusChangeListener == null) {
                onFocusChangeListener = clearTextEndIconFocusChangeListener
            }
            // Removing before adding keeps the watcher registered exactly once, even if the icon
            // is installed repeatedly.
            removeTextChangedListener(clearTextEndIconTextWatcher)
            addTextChangedListener(clearTextEndIconTextWatcher)
        }
        updateClearTextIconVisibility()
    }

    private fun removeClearTextIconListeners() {
        editText?.apply {
            if (onFocusChangeListener == clearTextEndIconFocusChangeListener) {
                onFocusChangeListener = null
            }
            removeTextChangedListener(clearTextEndIconTextWatcher)
        }
        clearTextEndIconFocusChangeListener = null
        // A replacement icon is always shown, undoing any hiding done by the clear-icon logic.
        isEndIconVisible = true
    }

    private fun updateClearTextIconVisibility(hasFocus: Boolean = editText?.hasFocus() == true) {
        // Focused with text "a" shows the icon; unfocused or empty hides it. A missing EditText
        // counts as unfocused with length 0.
        isEndIconVisible = hasFocus && (editText?.text?.length ?: 0) > 0
    }
}
