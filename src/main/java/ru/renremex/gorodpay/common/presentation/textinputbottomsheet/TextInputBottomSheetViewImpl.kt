/*
 * Shows a text input in a bottom sheet and wires it to an MVI store. Everything taken from the
 * initial model (title, counter limit, input filters, starting text) is applied once in init.
 * After that, edits and button taps leave only as intents: TextChanged, PositiveClicked and
 * NegativeClicked. The store's state comes back through render, which touches nothing but the
 * positive button.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet

import android.text.InputFilter
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.common.databinding.FragmentTextInputBottomsheetBinding
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.coreui.utils.edittextutils.doOnTextUpdated
import ru.renremex.gorodpay.coreui.utils.edittextutils.updateText
import ru.renremex.gorodpay.coreui.view.input.inputfilter.AllowStartSpaceInputFilter

class TextInputBottomSheetViewImpl(
    initialModel: TextInputBottomSheetModel,
    binding: () -> FragmentTextInputBottomsheetBinding,
) : BindingView<FragmentTextInputBottomsheetBinding, TextInputBottomSheetStore.State, TextInputBottomSheetStore.Intent>(binding),
    TextInputBottomSheetView {

    private val viewBinding = binding()
    /**
     * The length filter and the counter limit set in init share textMaximumLength, so typing stops
     * exactly where the counter is full.
     */
    private val inputFilters: Array<InputFilter> = arrayOf(
        InputFilter.LengthFilter(initialModel.textMaximumLength),
        AllowStartSpaceInputFilter(initialModel.isSpaceAtStartAllowed),
    )

    init {
        viewBinding.inputTextBottomSheetTitle.text = initialModel.title.getString(context.resources)
        viewBinding.inputTextBottomSheetActionPositive.setClickListener { onPositiveClicked() }
        viewBinding.inputTextBottomSheetTextfieldLayout.counterMaxLength = initialModel.textMaximumLength
        viewBinding.closeAction.setOnClickListener { onNegativeClicked() }

        viewBinding.editableText.run {
            this.filters = inputFilters
            updateText(initialModel.initialText)
            doOnTextUpdated { dispatchTextChanged(it.orEmpty()) }
            requestFocus()
        }
    }

    private fun dispatchTextChanged(text: String) {
        // Only trailing whitespace is trimmed, so "ab  " reaches the store as "ab", while a
        // leading space stays if the start-space filter lets it in.
        dispatch(TextInputBottomSheetStore.Intent.TextChanged(text.trimEnd()))
    }

    private fun onPositiveClicked() {
        dispatch(TextInputBottomSheetStore.Intent.PositiveClicked)
    }

    private fun onNegativeClicked() {
        dispatch(TextInputBottomSheetStore.Intent.NegativeClicked)
    }

    override fun render(binding: FragmentTextInputBottomsheetBinding, model: TextInputBottomSheetStore.State) {
        // Title, text and filters are never re-rendered here; state only toggles whether the
        // positive button is enabled.
        binding.inputTextBottomSheetActionPositive.isEnabled = model.positiveButtonState.toIsAvailable()
    }
}
