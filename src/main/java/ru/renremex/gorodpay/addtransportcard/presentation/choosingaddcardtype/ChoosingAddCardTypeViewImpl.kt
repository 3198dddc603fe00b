/*
 * Renders the card-type menu as a title and a recycler of rows, and turns row clicks and toolbar
 * navigation into store intents. The recycler is built lazily on the first render with one row
 * layout. Each bound row dispatches OnMenuItemClicked with the type of its item. Spacing and the
 * toolbar listener are set up once, when the view is constructed.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import android.view.View
import android.widget.LinearLayout
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.databinding.FragmentChoosingAddCardTypeBinding
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeView.Model
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.recycler.MenuListItem
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.recycler.populate
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration

/**
 * Gap between menu cards in dp, converted to pixels with the view's context.
 */
private const val CARD_VERTICAL_OFFSET_DP = 12

class ChoosingAddCardTypeViewImpl(
    binding: () -> FragmentChoosingAddCardTypeBinding
) : BindingBackView<FragmentChoosingAddCardTypeBinding, ChoosingAddCardTypeView.Model,
        ChoosingAddCardTypeStore.Intent>(binding), ChoosingAddCardTypeView {

    override val onBackPressedEvent = ChoosingAddCardTypeStore.Intent.OnBackPressed

    private val viewBinding by unsafeLazy(binding)

    private val menuItemsRecycler by unsafeLazy {
        Recycler(
            viewBinding.menuRecycler,
            RecyclerConfig().apply {
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.choosing_add_card_type_menu_item) {
                    override fun populate(
                        view: View,
                        item: BaseListItem,
                        listener: BaseViewHolderActionListener?
                    ) {
                        // The casts assume a LinearLayout root and MenuListItem items only;
                        // anything else throws ClassCastException.
                        val menuItem = item as MenuListItem
                        val layout = view as LinearLayout
                        // The listener is reset on every bind, so a recycled row dispatches the
                        // type of the item it now shows.
                        layout.setOnClickListener {
                            dispatch(ChoosingAddCardTypeStore.Intent.OnMenuItemClicked(menuItem.model.type))
                        }

                        layout.populate(menuItem)
                    }

                    // Clearing, focus and payload updates are no-ops for these rows.
                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                })
            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }
    init {
        // This first use resolves the binding lambda, so the view must be constructed only after
        // the fragment's view exists.
        viewBinding.menuRecycler.addItemDecoration(
            VerticalSpaceItemDecoration(
                context.dp2px(CARD_VERTICAL_OFFSET_DP)
            )
        )

        viewBinding.toolbar.setNavigationOnClickListener { dispatchBackPressed() }
    }

    override fun render(binding: FragmentChoosingAddCardTypeBinding, model: Model) {
        with(binding) {
            menuTitle.text = model.menuTitle.getString(context)
        }
        // The whole list is resubmitted on every render.
        menuItemsRecycler.submitData(model.menuItems)
    }

}
