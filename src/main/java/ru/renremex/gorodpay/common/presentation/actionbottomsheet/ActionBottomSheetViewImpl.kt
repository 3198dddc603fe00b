/*
 * Shows a bottom sheet of actions built from an ActionBottomSheetModel and turns taps into store
 * intents. On construction, the init block fills the title, caption and close button from the
 * initial model. It then submits the model's actions, mapped to list items, to a recycler that has
 * a single row layout. Each row's click calls onButtonClicked, which dispatches a ButtonClicked
 * intent carrying that action's key, while the close button dismisses the fragment directly. Store
 * state is never drawn, so what the sheet shows is fixed by the initial model.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentActionBottomsheetBinding
import ru.renremex.gorodpay.common.domain.actionbottomsheet.ActionBottomSheetStore
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.view.ActionBottomSheetItem
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.view.ActionBottomSheetItemView
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.view.toActionBottomSheetItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class ActionBottomSheetViewImpl internal constructor(
    fragment: ActionBottomSheetFragment,
    initialModel: ActionBottomSheetModel,
    binding: () -> FragmentActionBottomsheetBinding
) : BindingView<FragmentActionBottomsheetBinding, Any, ActionBottomSheetStore.Intent>(binding),
    ActionBottomSheetView {

    /**
     * The binding is created on first access, which happens in init, so the fragment's binding
     * must already be obtainable when this view is constructed.
     */
    private val viewBinding by unsafeLazy { binding() }

    private val actionRecycler by unsafeLazy {
        val config = RecyclerConfig()
        // Single row type: each action item dispatches its key on click
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.action_bottom_sheet_item) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val model = item as ActionBottomSheetItem
                val itemView = view as ActionBottomSheetItemView
                // The listener is replaced on every bind, so a recycled row view reports the key
                // of the item it shows now rather than the one it showed before.
                itemView.setOnClickListener {
                    onButtonClicked(model.actionKey)
                }
                itemView.populate(model)
            }

            override fun clearItem(view: View) = Unit

            override fun focusItem(view: View) = Unit

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
        })
        Recycler(
            viewBinding.actionRecycler,
            config.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    init {
        with(viewBinding) {
            closeAction.setOnClickListener {
                fragment.dismiss()
            }
            // Caption and title both become GONE when their text is null, so an absent value
            // leaves no empty space in the sheet.
            caption.text = initialModel.caption?.getString(context)
            caption.isVisible = initialModel.caption != null
            closeAction.isVisible = initialModel.closeButtonVisible
            title.text = initialModel.title?.getString(context)
            title.isGone = initialModel.title == null
        }
        actionRecycler.submitData(initialModel.actions.map {
            it.toActionBottomSheetItem()
        })
    }

    /**
     * Store state is ignored here, and the sheet keeps whatever init set.
     */
    override fun render(binding: FragmentActionBottomsheetBinding, model: Any) = Unit

    internal fun onButtonClicked(key: String) = dispatch(
        ActionBottomSheetStore.Intent.ButtonClicked(key)
    )
}
