/*
 * Builds a confirmation bottom sheet's views once, from the initial model, and turns user taps
 * into store intents. The init block sets the title and optional subtitle. It then wires one
 * positive and one negative button variant, chosen by the model's style enums. The positive button
 * dispatches PositiveClicked, while the negative variants and the close icon all dispatch
 * NegativeClicked. Because render is empty, the sheet never changes after construction.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.common.databinding.FragmentGpbConfirmBottomSheetBinding
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmNegativeButtonStyle
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmPositiveButtonStyle
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

internal class GpbConfirmBottomSheetViewImpl(
    fragment: GpbConfirmBottomSheetFragment,
    initialModel: GpbConfirmBottomSheetModel,
    binding: () -> FragmentGpbConfirmBottomSheetBinding
) :
    BindingBackView<FragmentGpbConfirmBottomSheetBinding, Any, GpbConfirmBottomSheetStore.Intent>(
        binding
    ),
    GpbConfirmBottomSheetView {

    /**
     * The init block reads this property, so the binding lambda runs during construction and must
     * already return an inflated layout by then.
     */
    private val viewBinding: FragmentGpbConfirmBottomSheetBinding by unsafeLazy(binding)

    /**
     * A back press is not handled here; it reaches the store as this intent, like any other user
     * action.
     */
    override val onBackPressedEvent: GpbConfirmBottomSheetStore.Intent.OnBackPressed =
        GpbConfirmBottomSheetStore.Intent.OnBackPressed

    init {
        viewBinding.apply {
            title.text = initialModel.title.getString(context)
            // A null subtitle hides the view, and its text is assigned only when present.
            subtitle.isVisible = initialModel.subtitle != null
            initialModel.subtitle?.let {
                subtitle.text = it.getString(subtitle.context)
            }
            // Only the variant named by the style gets a listener and text; any other style falls
            // to the empty branch and leaves both positive buttons untouched.
            when (initialModel.positiveButtonStyle) {
                GpbConfirmPositiveButtonStyle.GPB_PRIMARY -> {
                    actionPositivePrimary.setOnClickAction {
                        dispatch(GpbConfirmBottomSheetStore.Intent.PositiveClicked)
                    }
                    initialModel.positiveButtonText?.let {
                        actionPositivePrimary.setText(it.getString(actionPositivePrimary.context))
                    }
                    // The listener is attached even when the text is null, but a null text hides
                    // the button, so it cannot be tapped.
                    actionPositivePrimary.isVisible = initialModel.positiveButtonText != null

                }

                // In the SBP variant, the throttled listener and the text go on child views, while
                // visibility is toggled on the variant's root.
                GpbConfirmPositiveButtonStyle.GPB_SBP -> {
                    actionPositiveSbp.sbpButton.setThrottleClickListener {
                        dispatch(GpbConfirmBottomSheetStore.Intent.PositiveClicked)
                    }
                    initialModel.positiveButtonText?.let {
                        actionPositiveSbp.spbButtonText.text = it.getString(context)
                    }
                    actionPositiveSbp.root.isVisible = initialModel.positiveButtonText != null
                }

                else -> {}
            }

            // Same selection as for the positive button: only the matching negative variant is
            // wired, and it stays hidden without text.
            when (initialModel.negativeButtonStyle) {
                GpbConfirmNegativeButtonStyle.GPB_SECONDARY -> {
                    actionNegativeSecondary.setOnClickAction {
                        dispatch(GpbConfirmBottomSheetStore.Intent.NegativeClicked)
                    }
                    initialModel.negativeButtonText?.let {
                        actionNegativeSecondary.setText(it.getString(actionNegativeSecondary.context))
                    }
                    actionNegativeSecondary.isVisible = initialModel.negativeButtonText != null
                }

                GpbConfirmNegativeButtonStyle.GPB_SECONDARY_LIGHT -> {
                    actionNegativeSecondaryLight.setOnClickAction {
                        dispatch(GpbConfirmBottomSheetStore.Intent.NegativeClicked)
                    }
                    initialModel.negativeButtonText?.let {
                        actionNegativeSecondaryLight.setText(it.getString(actionNegativeSecondaryLight.context))
                    }
                    actionNegativeSecondaryLight.isVisible =
                        initialModel.negativeButtonText != null
                }

                else -> {}
            }

            // The close icon sends the same NegativeClicked intent as the negative buttons, so the
            // store cannot tell a close from a decline.
            closeAction.apply {
                isVisible = initialModel.closeIconVisible
                setThrottleClickListener {
                    dispatch(GpbConfirmBottomSheetStore.Intent.NegativeClicked)
                }
            }
        }
    }
    /**
     * The view model type is Any and nothing is drawn here; all content comes from initialModel in
     * init.
     */
    override fun render(binding: FragmentGpbConfirmBottomSheetBinding, model: Any) {
    }
}
