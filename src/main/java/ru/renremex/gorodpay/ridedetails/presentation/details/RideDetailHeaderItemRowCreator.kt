/*
 * Fills the section header row at the top of the ride detail list. The view inflated from the
 * supplied layout must be a RideDetailHeaderItemView, and the item must be a RideDetailHeaderItem.
 * Otherwise populate throws on the cast.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.ridedetails.presentation.details.models.RideDetailHeaderItem
import ru.renremex.gorodpay.ridedetails.presentation.details.view.RideDetailHeaderItemView

class RideDetailHeaderItemRowCreator(@LayoutRes layoutId: Int) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?,
    ) {
        (view as RideDetailHeaderItemView).populate(item as RideDetailHeaderItem)
    }

    /**
     * Clearing, focusing and payload updates are no-ops, so the header changes only through
     * populate.
     */
    override fun clearItem(view: View) {}
    override fun focusItem(view: View) {}
    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
}
