/*
 * Binds a header row. The recycler hands over the inflated view and its list item; this casts them
 * to HeaderTextView and HeaderTextItem and has the view populate itself.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.dashboard.presentation.view.HeaderTextView
import ru.renremex.gorodpay.dashboard.presentation.view.items.HeaderTextItem

class HeaderTextRowCreator(@LayoutRes layoutRes: Int) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {
    /**
     * Both casts throw ClassCastException if the layout root or item type don't match, so layout
     * and row registration must agree.
     */
    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        (view as HeaderTextView).populate(item as HeaderTextItem)
    }

    /**
     * Payload updates, clearing and focusing do nothing here.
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
