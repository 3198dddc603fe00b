/*
 * Shows a bottom sheet that lists the items of the initial model and lets the user pick one of
 * them. The init block sets the title, the list and the click handlers once. Row taps come from
 * CaseItemRowCreator into onItemChosen, which stores the choice and resubmits the list with only
 * that row flagged. The confirm button dispatches ItemChosen with the stored choice, and the close
 * action dispatches ItemChosen(null).
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentSinglechoiceBottomsheetBinding
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class SingleChoiceBottomSheetViewImpl(
    initialModel: SingleChoiceBottomSheetModel,
    binding: () -> FragmentSinglechoiceBottomsheetBinding
) : BindingView<FragmentSinglechoiceBottomsheetBinding, Any, SingleChoiceBottomSheetStore.Intent>(binding),
    SingleChoiceBottomSheetView {

    private val viewBinding = binding()

    private val casesRecycler: Recycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.casesRecycler,
            diffUtilCallback = SimpleDiffUtilItemCallback()
        ) {
            row(CaseItemRowCreator(R.layout.item_case, this@SingleChoiceBottomSheetViewImpl))
        }
    }

    /**
     * Set only in init and never replaced afterwards, so each selection is recomputed from the
     * original list rather than from the last submitted one.
     */
    private var data: List<CaseItem> = listOf()

    /**
     * Stays null until a row is tapped, so pressing the button before any tap dispatches
     * ItemChosen(null), the same intent that closing sends.
     */
    private var chosenItem: SingleChoiceModel? = null

    init {
        val resources = context.resources

        data = initialModel.items.toCaseItems()

        viewBinding.title.text = initialModel.title.getString(resources)

        viewBinding.closeAction.setOnClickListener { dispatch(SingleChoiceBottomSheetStore.Intent.ItemChosen(null)) }
        viewBinding.singleSelectionButton.setClickListener {
            dispatch(SingleChoiceBottomSheetStore.Intent.ItemChosen(chosenItem))
        }

        casesRecycler.submitData(data)
    }

    /**
     * Empty because screen state is driven only from init and onItemChosen, and the incoming model
     * is ignored.
     */
    override fun render(binding: FragmentSinglechoiceBottomsheetBinding, model: Any) { }

    fun onItemChosen(item: CaseItem) {
        chosenItem = SingleChoiceModel(item.title, item.itemKey)

        // Only the tapped item is marked as chosen
        val newData = data.map {
            // Rows are matched by listId, so every row sharing the tapped row's listId is flagged
            // and all other rows are cleared.
            if (it.listId == item.listId) it.copy(selected = true) else it.copy(selected = false)
        }

        casesRecycler.submitData(newData)
    }
}
