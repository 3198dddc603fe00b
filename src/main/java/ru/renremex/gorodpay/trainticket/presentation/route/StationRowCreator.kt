/*
 * A row creator for station rows that casts the item to StationInfoItem and the row root to
 * LinearLayout, then hands them to the matching populate extension. The other hooks do nothing, so
 * payload-only updates leave the row as it is.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import android.view.View
import android.widget.LinearLayout
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.trainticket.presentation.route.items.StationInfoItem
import ru.renremex.gorodpay.trainticket.presentation.route.items.populate

class StationRowCreator(viewType: Int) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(viewType) {

    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        // Both casts throw ClassCastException if the layout registered for this view type has a
        // different root, or if an item of another type reaches it.
        with(item as StationInfoItem) {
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
