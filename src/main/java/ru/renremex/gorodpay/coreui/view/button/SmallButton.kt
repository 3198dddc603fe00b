/*
 * Draws a small vertical, horizontally centered button whose whole look comes from one
 * SmallButtonModel. The binding is inflated once when the view is built, and each setModel call
 * then writes the icon, loader, label and background from scratch. Callers therefore pass a
 * complete model for every state change. The view's own enabled flag holds the combined
 * enabled-and-not-loading state.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.coreui.databinding.SmallButtonBinding
import ru.renremex.gorodpay.coreui.utils.imageviewutils.setImageTint
import ru.renremex.gorodpay.coreui.utils.viewutils.setColor

class SmallButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated child views to this layout during
     * construction.
     */
    private val binding = SmallButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setModel(model: SmallButtonModel) {
        // The button is clickable only when enabled and not loading
        val isActive = model.isEnabled && !model.isLoading
        isEnabled = isActive
        binding.run {
            // The icon and the loader are never shown together: loading swaps the icon for the
            // loader.
            smallButtonIcon.isVisible = model.isLoading.not()
            smallButtonLoader.isVisible = model.isLoading

            smallButtonIcon.run {
                // The icon resource is set even while it is hidden, so it is ready as soon as
                // loading ends.
                setImageResource(model.iconRes)
                setImageTint(
                    if (model.isEnabled) {
                        this@SmallButton.setColor(model.enabledIconTint)
                    } else {
                        this@SmallButton.setColor(model.notEnabledIconTint)
                    }
                )
            }

            smallButtonText.run {
                // The label is resolved against this view's context on every setModel call.
                text = model.text.getString(this@SmallButton.context)
                setTextColor(
                    if (model.isEnabled) {
                        this@SmallButton.setColor(model.enabledTextColor)
                    } else {
                        this@SmallButton.setColor(model.notEnabledTextColor)
                    }
                )
            }

            smallButtonBackground.run {
                // The background fields are used as resource ids, not as color ints.
                setBackgroundResource(
                    if (model.isEnabled) {
                        model.enabledBackgroundColor
                    } else {
                        model.notEnabledBackgroundColor
                    }
                )
            }
        }
    }

    fun setButtonClickListener(onClick: () -> Unit) {
        // Each call replaces any earlier click listener on the view.
        setOnClickListener { onClick() }
    }
}
