/*
 * Shows an EmptyErrorState as an image, an optional title, optional text and an optional action
 * button, using a layout inflated once when the view is built. Callers fill the views with
 * populate and give the button's callback with setAction, in either order: the click listener set
 * up in init reads onAction only when a click happens.
 */
package ru.renremex.gorodpay.coreui.emptyerrorstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.coreui.databinding.GlobalEmptyErrorViewBinding
import ru.renremex.gorodpay.coreui.utils.viewutils.setImageSize

class GlobalEmptyErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null until setAction is called, so a click before then does nothing.
     */
    private var onAction: (() -> Unit)? = null

    private val binding = GlobalEmptyErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Registered once, so later setAction calls need no new listener; each click calls
        // whatever callback is current.
        binding.globalEmptyErrorButton.setOnClickAction {
            onAction?.invoke()
        }
    }

    fun populate(model: EmptyErrorState) {
        with(binding) {
            globalEmptyErrorImage.setImageResource(model.image)
            globalEmptyErrorImage.setImageSize(model.imageSize)

            val title = model.title
            // A null title hides the view and clears its text, but the color is still applied, so
            // titleColor must always resolve.
            globalEmptyErrorTitle.isVisible = title != null
            globalEmptyErrorTitle.text = title?.getString(context)
            globalEmptyErrorTitle.setTextColor(context.getColor(model.titleColor))

            val text = model.text
            globalEmptyErrorText.isVisible = text != null
            globalEmptyErrorText.text = text?.getString(context)
            globalEmptyErrorText.setTextColor(context.getColor(model.textColor))

            val buttonText = model.buttonText
            // With no buttonText the button is hidden, so the callback cannot be reached even if
            // one was set.
            globalEmptyErrorButton.isVisible = buttonText != null
            globalEmptyErrorButton.setText(buttonText?.getString(context))
        }
    }

    fun setAction(action: () -> Unit) {
        // Replaces any earlier callback; only the last one set runs.
        onAction = action
    }

}
