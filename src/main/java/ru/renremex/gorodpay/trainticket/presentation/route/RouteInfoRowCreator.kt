/*
 * A row creator that fills route-info rows by casting the item to RouterInfoItem and the view to
 * LinearLayout, then passing both to the populate extension. The clear, payload and focus hooks
 * are empty, so payload updates do not change the row.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import android.view.View
import android.widget.LinearLayout
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.trainticket.presentation.route.items.RouterInfoItem
import ru.renremex.gorodpay.trainticket.presentation.route.items.populate

class RouteInfoRowCreator(viewType: Int) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(viewType) {

    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        // Either cast throws ClassCastException if this creator receives another item type or a
        // root view that is not a LinearLayout.
        with(item as RouterInfoItem) {
            val itemStationInfo = view as LinearLayout
            itemStationInfo.populate(item)
        }
    }

    override fun clearItem(view: View) {
    }

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
    }

    override fun focusItem(view: View) {
    }
}
