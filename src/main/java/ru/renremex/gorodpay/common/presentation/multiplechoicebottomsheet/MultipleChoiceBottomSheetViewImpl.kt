/*
 * Binds the multiple-choice bottom sheet layout to its store. Clicks on close, confirm and each
 * option row are turned into store intents, and render writes the model's title, option list and
 * button state into the views. The option list is a Recycler that is built the first time render
 * uses it. Its single row type inflates item_option and hands drawing to OptionItemView. A back
 * press dispatches nothing.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentMultipleChoiceBottomSheetBinding
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class MultipleChoiceBottomSheetViewImpl(
    binding: () -> FragmentMultipleChoiceBottomSheetBinding
) : BindingView<FragmentMultipleChoiceBottomSheetBinding, MultipleChoiceBottomSheetView.Model, MultipleChoiceBottomSheetStore.Intent>(
    binding
), MultipleChoiceBottomSheetView {

    /**
     * Calls the binding supplier once and caches the result; the init block reads it, so the
     * supplier must already return a binding when this object is constructed.
     */
    private val viewBinding: FragmentMultipleChoiceBottomSheetBinding by unsafeLazy(binding)

    /**
     * Registers one row creator for R.layout.item_option, the same id that OptionItem.type
     * returns, so every OptionItem is routed to this creator.
     */
    private val options by unsafeLazy {
        val diffUtil: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig().apply {
            // Each option row dispatches its key on click and renders itself from the item
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_option) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    // Both casts throw if the list holds anything other than OptionItem or if the
                    // root of item_option is not an OptionItemView.
                    val optionItem = item as OptionItem
                    val optionItemView = view as OptionItemView
                    // The listener is replaced on every populate, so a recycled row reports the
                    // key of the item currently bound to it rather than the previous one.
                    optionItemView.setOnClickListener {
                        onOptionClicked(optionItem.itemKey)
                    }
                    optionItemView.populate(optionItem)
                }

                override fun clearItem(view: View) {
                }

                override fun focusItem(view: View) {
                }

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                }
            })
        }
        Recycler(viewBinding.optionsRecycler, config.rows, diffUtil, null)
    }

    init {
        viewBinding.closeAction.setOnClickListener {
            dispatch(MultipleChoiceBottomSheetStore.Intent.OnCloseClicked)
        }

        viewBinding.multipleSelectionButton.setClickListener {
            dispatch(MultipleChoiceBottomSheetStore.Intent.OnConfirmClicked)
        }
    }

    override fun render(
        binding: FragmentMultipleChoiceBottomSheetBinding,
        model: MultipleChoiceBottomSheetView.Model,
    ) {
        binding.optionsTitle.text = model.title.getString(context)
        // The new list goes to the Recycler, which compares it with the previous list through the
        // DiffUtil callback built above.
        options.submitData(model.items)
        binding.multipleSelectionButton.fill(model.buttonState)
    }

    private fun onOptionClicked(itemKey: String) {
        dispatch(MultipleChoiceBottomSheetStore.Intent.OnItemClicked(itemKey))
    }

    override fun dispatchBackPressed() {
        // Back press is intentionally ignored
    }
}
