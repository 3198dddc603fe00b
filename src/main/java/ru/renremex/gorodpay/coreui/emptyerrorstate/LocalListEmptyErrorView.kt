/*
 * Shows an EmptyErrorState as an image, an optional title, optional text and an optional action
 * button. Its layout differs from the global view's layout, but the logic is the same. The layout
 * is inflated when the view is built. populate fills the views from the model, and setAction
 * supplies the callback that the button listener from init calls on each click.
 */
package ru.renremex.gorodpay.coreui.emptyerrorstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.coreui.databinding.LocalListEmptyErrorViewBinding
import ru.renremex.gorodpay.coreui.utils.viewutils.setImageSize

class LocalListEmptyErrorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null until setAction is called; until then clicks are ignored.
     */
    private var onAction: (() -> Unit)? = null

    /**
     * Passing this as the parent attaches the inflated views directly to this view.
     */
    private val binding = LocalListEmptyErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The listener reads onAction at click time, so setAction may be called before or after
        // populate.
        binding.localListEmptyErrorButton.setOnClickAction {
            onAction?.invoke()
        }
    }

    fun populate(model: EmptyErrorState) {
        with(binding) {
            localListEmptyErrorImage.setImageResource(model.image)
            localListEmptyErrorImage.setImageSize(model.imageSize)

            val title = model.title
            localListEmptyErrorTitle.isVisible = title != null
            localListEmptyErrorTitle.text = title?.getString(context)
            localListEmptyErrorTitle.setTextColor(context.getColor(model.titleColor))

            val text = model.text
            localListEmptyErrorText.isVisible = text != null
            localListEmptyErrorText.text = text?.getString(context)
            localListEmptyErrorText.setTextColor(context.getColor(model.textColor))

            val buttonText = model.buttonText
            // A null buttonText hides the button and clears its label, so any callback that was
            // set cannot run.
            localListEmptyErrorButton.isVisible = buttonText != null
            localListEmptyErrorButton.setText(buttonText?.getString(context))
        }
    }

    fun setAction(action: () -> Unit) {
        // Overwrites any previous callback.
        onAction = action
    }

}
