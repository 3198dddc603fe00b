/*
 * Shows an advertisement popup filled once from a fixed model and turns taps on the action button
 * and close icon into store intents. All content is set in init. The title, background, info text
 * and button are configured there, and the title optionally gets a coloured substring from
 * setSpannableText. The render method ignores its model, so nothing on screen changes after
 * construction. Both clicks use throttled listeners, so rapid repeated taps are filtered before
 * they reach dispatch.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravotra.mvi.binding.BindingView

import ru.renremex.gorodpay.common.databinding.FragmentAdvertisementPopupScreenBinding
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

/**
 * Реализация экрана Advertisement Popup Screen.
 */
class AdvertisementPopupScreenViewImpl(
    private val initialModel: AdvertisementPopupScreenModel,
    binding: () -> FragmentAdvertisementPopupScreenBinding,
) : BindingView<FragmentAdvertisementPopupScreenBinding, Any, AdvertisementPopupScreenStore.Intent>(
    binding
), AdvertisementPopupScreenView {

    /**
     * The binding lambda from the constructor is reached only through this unsafeLazy wrapper, on
     * first use of viewBinding.
     */
    private val viewBindingLazy = unsafeLazy { binding() }
    private val viewBinding
        get() = viewBindingLazy.value

    init {
        viewBinding.actionButton.setThrottleClickListener {
            dispatch(AdvertisementPopupScreenStore.Intent.ActionButtonClicked)
        }
        viewBinding.closeIcon.setThrottleClickListener {
            dispatch(AdvertisementPopupScreenStore.Intent.CloseClicked)
        }
        initialModel.background?.let { viewBinding.promoBackground.setImageResource(it) }
        // Highlighting needs both a colour and a substring. If either is null, the plain title
        // branch is used. The null checks here are what the later non-null assertions rely on.
        if (initialModel.colorToHighlight != null && initialModel.textToHighlight != null) {
            viewBinding.title.setText(
                setSpannableText(
                    originalText = initialModel.title.getString(context),
                    textToHighlight = initialModel.textToHighlight!!.getString(context),
                    colorToHighlight = initialModel.colorToHighlight!!
                ), TextView.BufferType.SPANNABLE
            )
        } else {
            viewBinding.title.setText(initialModel.title.getString(context))
        }
        viewBinding.infoText.setText(initialModel.text.getString(context))
        viewBinding.actionButton.setText(initialModel.buttonText.getString(context))
        // buttonColor is a colour resource id. When it is null, the common primary button selector
        // resource is resolved instead.
        viewBinding.actionButton.setBackgroundColor(
            ContextCompat.getColor(
                context,
                initialModel.buttonColor
                ?: ru.renremex.gorodpay.common.R.color.primary_button_background_color_selector
            )
        )
    }

    /**
     * Colours only the first occurrence of textToHighlight, with colorToHighlight resolved as a
     * colour resource. For example, "Pay in 3 steps" with "3 steps" gives a start of 7 and an end
     * of 7 + 7 = 14. If the substring is absent, indexOf returns -1 and the text comes back with
     * no span.
     */
    private fun setSpannableText(originalText: String, textToHighlight: String, colorToHighlight: Int): Spannable {
        val startIndex = originalText.indexOf(textToHighlight)

        // Create a SpannableString with the actual text
        val spannableString = SpannableString(originalText)

        if (startIndex != -1) {
            // Calculate the end index of the substring if found
            val endIndex = startIndex + textToHighlight.length

            // Set the color span on the specified portion of the text
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(colorToHighlight)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * The empty body means store state never updates this view.
     */
    override fun render(binding: FragmentAdvertisementPopupScreenBinding, model: Any) = with(binding) {}
}
