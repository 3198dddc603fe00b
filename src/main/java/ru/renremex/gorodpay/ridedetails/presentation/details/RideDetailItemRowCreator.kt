/*
 * Fills one ride detail row in the list. The recycler passes a view inflated from the given layout
 * along with a list item, and both are cast to their concrete types before population. If the
 * layout root is not a RideDetailItemView, or the item is not a RideDetailItem, the cast throws.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.ridedetails.presentation.details.models.RideDetailItem
import ru.renremex.gorodpay.ridedetails.presentation.details.view.RideDetailItemView

class RideDetailItemRowCreator(@LayoutRes layoutId: Int) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?,
    ) {
        (view as RideDetailItemView).populate(item as RideDetailItem)
    }

    override fun clearItem(view: View) {}
    override fun focusItem(view: View) {}
    /**
     * Payload updates are ignored, so changes reach the row only through a full populate.
     */
    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
}
