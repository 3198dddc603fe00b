/*
 * A list row view for a public-transport route. It hands the chosen legs and the divider flag to a
 * nested transfers view, then fills the duration and distance texts. The background shows the
 * selection state.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.ItemRouteShortPublicTransportDetailsBinding

class RouteShortPublicTransportDetailsItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding by lazy {
        ItemRouteShortPublicTransportDetailsBinding.bind(this)
    }

    fun populate(item: RouteShortPublicTransportDetailsItem) {
        // The transfers block is an included layout whose root view draws the leg list. The flag
        // tells it to mark that middle legs were dropped.
        binding.mapRouteShortPublicTransportDetailsTransfers.root.populate(
            item.intervals,
            item.isShowMoreIntervalDivider
        )
        binding.mapRouteShortPublicTransportDetailsDuration.setText(item.duration.getString(context))
        binding.mapRouteShortPublicTransportDetailsDistance.setText(item.distance.getString(context))
        // The background is reset on each populate, so recycled rows never keep a stale selected
        // look.
        binding.root.setBackgroundResource(
            if (item.isSelected) {
                R.drawable.background_route_short_details_item_selected
            } else {
                R.drawable.background_route_short_details_item_disabled
            }
        )
    }
}
