/*
 * Binds a message row. Casts the inflated view and item to MessageTextView and MessageTextItem and
 * lets the view populate itself from the item.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.dashboard.presentation.view.MessageTextView
import ru.renremex.gorodpay.dashboard.presentation.view.items.MessageTextItem

class MessageTextRowCreator(@LayoutRes layoutRes: Int) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {
    /**
     * A mismatched layout root or item type makes a cast throw ClassCastException, so the
     * registered layout must inflate this view.
     */
    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        (view as MessageTextView).populate(item as MessageTextItem)
    }

    /**
     * Partial payload binds, clearing and focusing are no-ops.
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
