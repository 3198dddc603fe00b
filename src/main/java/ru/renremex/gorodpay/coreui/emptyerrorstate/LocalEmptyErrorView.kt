/*
 * Shows an EmptyErrorState as an image, an optional title and optional text, with no button: the
 * model's buttonText is never read. The layout is inflated into this view when it is built.
 * populate can be called again to refill the same views.
 */
package ru.renremex.gorodpay.coreui.emptyerrorstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.coreui.databinding.LocalEmptyErrorViewBinding
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setImageSize

class LocalEmptyErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = LocalEmptyErrorViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call overwrites the image, size, texts, visibility and colors from the model.
     */
    fun populate(model: EmptyErrorState) {
        with(binding) {
            localEmptyErrorImage.setImageResource(model.image)
            localEmptyErrorImage.setImageSize(model.imageSize)

            val title = model.title
            // When the title is null the view is hidden and its text is cleared, while the color
            // is still applied.
            localEmptyErrorTitle.isVisible = title != null
            localEmptyErrorTitle.text = title?.getString(context)
            localEmptyErrorTitle.setTextColor(context.getColor(model.titleColor))

            val text = model.text
            localEmptyErrorText.isVisible = text != null
            localEmptyErrorText.text = text?.getString(context)
            localEmptyErrorText.setTextColor(context.getColor(model.textColor))

            // Without a title the text gets its own padding
            if (model.title == null) {
                // The values are left, top, right and bottom in dp, converted to pixels. Nothing
                // here puts the padding back, so it remains after a later call that has a title.
                localEmptyErrorText.setPadding(16.dp2px(), 12.dp2px(), 16.dp2px(), 16.dp2px())
            }
        }
    }

}
