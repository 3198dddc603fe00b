/*
 * Shows a full-screen message built from a GpbFullScreenMessageModel: an image, a title, a
 * subtitle and up to two buttons, all inflated from one layout into this view. Callers pass a
 * model to setModel and attach button actions separately; setModel only sets content and
 * visibility, so it can be called before or after the click setters.
 */
package ru.renremex.gorodpay.coreui.view.fullscreenview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import dagger.hilt.android.AndroidEntryPoint

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.coreui.databinding.GpbLoadingPlaceholderBinding
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadWebpAnimImage
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setImageSize

@AndroidEntryPoint(ConstraintLayout::class)
class GpbFullScreenMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_GpbFullScreenMessageView(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = GpbLoadingPlaceholderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Returns Unit? only because the last expression is the secondary button's let, so the result
     * is null when there is no secondary text. Animated icons are sized as BIG, while static icons
     * get a 28 dp bottom padding instead.
     */
    fun setModel(model: GpbFullScreenMessageModel): Unit? = with(binding) {
        if (model.isAnimImage) {
            this.loadingImage.loadWebpAnimImage(model.iconRes)
            this.loadingImage.setImageSize(ImageSize.BIG)
        } else {
            this.loadingImage.setImageResource(model.iconRes)
            this.loadingImage.setPadding(0, 0, 0, dp2px(IMAGE_BOTTOM_PADDING))
        }

        this.loadingTitle.text = model.title?.getString(resources)
        this.loadingSubtitle.text = model.subtitle?.getString(resources)

        // A button is shown only when its text is non-null, so a model without button texts leaves
        // both buttons hidden.
        this.loadingPrimaryButton.isVisible = model.primaryButtonText != null

        model.primaryButtonText?.let {
            this.loadingPrimaryButton.setText(it.getString(context))
        }

        this.loadingSecondaryButton.isVisible = model.secondaryButtonText != null

        model.secondaryButtonText?.let {
            loadingSecondaryButton.setText(it.getString(context))
        }
    }

    fun setPrimaryButtonClick(onClick: () -> Unit) {
        binding.loadingPrimaryButton.setOnClickAction {
            onClick.invoke()
        }
    }

    fun setSecondaryButtonClick(onClick: () -> Unit) {
        binding.loadingSecondaryButton.setOnClickAction {
            onClick.invoke()
        }
    }
}

private const val IMAGE_BOTTOM_PADDING = 28
