/*
 * Binds an add-card row. Casts the view and item to AddCardView and AddCardItem, fills the view
 * from the item, and wires its button so a tap dispatches the store's add-card intent carrying
 * that item's type through the owning screen view.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore
import ru.renremex.gorodpay.dashboard.presentation.view.AddCardView
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardItem

internal class AddCardRowCreator(@LayoutRes layoutRes: Int, private val impl: ChooseCardTypeViewImpl) :
    RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        // A cast failure throws ClassCastException, so only AddCardItem entries may reach this
        // creator.
        val addCardItem = item as AddCardItem
        (view as AddCardView).also {
            // Set on every bind with the current item's type captured, so a recycled view is wired
            // to the item it now shows.
            it.setOnAddCardButtonClicked {
                impl.dispatch(ChooseCardTypeStore.Intent.OnAddCardClicked(addCardItem.cardType))
            }
            it.populate(addCardItem)
        }
    }

    /**
     * Payload updates, clearing and focusing do nothing for this row.
     */
    override fun populatePayload(
        view: View,
        item: BaseListItem,
        payload: Any
    ) {
    }

    override fun clearItem(view: View) {}
    override fun focusItem(view: View) {}
}
