/*
 * Fills the popup once, during construction, from the initial model: title, text, colours, image,
 * buttons and close icon. render is empty, so later model updates never change what is shown. User
 * input leaves only as store intents, with the main and additional buttons told apart by a boolean
 * and the close icon by its own intent.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen

import androidx.core.view.isVisible
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.common.databinding.FragmentLceStatePopupScreenBinding
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setImageSize
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

class LceStatePopupScreenViewImpl(
    private val initialModel: LceStatePopupScreenModel,
    binding: () -> FragmentLceStatePopupScreenBinding
) : BindingView<FragmentLceStatePopupScreenBinding, Any, LceStatePopupScreenStore.Intent>(
    binding
), LceStatePopupScreenView {

    /**
     * The supplier is first called inside init, so it must already return a bound layout when this
     * object is constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    init {
        with(viewBinding) {
            stateTitle.text = initialModel.title.getString(context)
            initialModel.titleColor?.also {
                stateTitle.setTextColor(context.getColor(it))
            }
            // A null text leaves the field empty, and the next line hides it.
            stateText.text = initialModel.text?.getString(context)
            stateText.isVisible = initialModel.text != null
            initialModel.textColor?.also {
                stateText.setTextColor(context.getColor(it))
            }

            stateImage.setImageResource(initialModel.image)
            stateImage.setImageSize(initialModel.imageSize)

            stateActionButton.setText(initialModel.buttonText.getString(context))
            // true marks the main button, and the additional button sends false through the same
            // intent.
            stateActionButton.setOnClickAction {
                dispatch(LceStatePopupScreenStore.Intent.OnActionButtonClicked(true))
            }

            // The additional button is wired and shown only when its text is present, otherwise it
            // keeps its layout defaults.
            initialModel.additionalButtonText?.also { text ->
                stateActionButtonAdditional.setOnClickAction {
                    dispatch(LceStatePopupScreenStore.Intent.OnActionButtonClicked(false))
                }
                stateActionButtonAdditional.isVisible = true
                stateActionButtonAdditional.setText(text.getString(context))
            }

            stateCloseIcon.isVisible = initialModel.isCloseIconVisible
            // The listener is attached even when the icon is hidden, and throttling stops rapid
            // taps from sending repeated close intents.
            stateCloseIcon.setThrottleClickListener {
                dispatch(LceStatePopupScreenStore.Intent.OnCloseIconClicked)
            }
        }
    }

    override fun render(binding: FragmentLceStatePopupScreenBinding, model: Any) {
        // The screen is fully set up from the initial model, so there is nothing to render
    }
}
