/*
 * A row creator for the show-more row. Each bind sets a click listener on the row that dispatches
 * OnShowMoreStationClicked through the RouteViewImpl passed in at construction, and then fills the
 * row from its ShowMoreStationItem. The intent carries no data from the item. The empty clear,
 * payload and focus hooks mean the listener stays on a recycled row until the next bind sets it
 * again.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore
import ru.renremex.gorodpay.trainticket.presentation.route.items.ShowMoreStationItem
import ru.renremex.gorodpay.trainticket.presentation.route.items.populate

class ShowMoreStationRowCreator(
    @LayoutRes viewType: Int,
    private val routeView: RouteViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(viewType) {

    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        with(item as ShowMoreStationItem) {
            val itemStationInfo = view as LinearLayout

            // The listener is set again on every bind, so a recycled view always ends up with a
            // click handler.
            itemStationInfo.setThrottleClickListener {
                routeView.dispatch(RouteStore.Intent.OnShowMoreStationClicked)
            }

            // Both casts above throw ClassCastException if the registered layout's root is not a
            // LinearLayout or the item is of another type.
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
