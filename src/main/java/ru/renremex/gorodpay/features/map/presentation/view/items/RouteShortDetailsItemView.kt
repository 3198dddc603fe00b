/*
 * A list row view that shows a route item's duration and distance texts. Its background switches
 * between two drawables depending on whether the item is selected.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.ItemRouteShortDetailsBinding

class RouteShortDetailsItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Binding is deferred to first use. A view inflated from XML gets its children only after the
     * constructor, so binding there would find none of them.
     */
    private val binding by lazy {
        ItemRouteShortDetailsBinding.bind(this)
    }

    fun populate(item: RouteShortDetailsItem) {
        binding.mapRouteShortDetailsDuration.setText(item.duration.getString(context))
        binding.mapRouteShortDetailsDistance.setText(item.distance.getString(context))
        // The background is set on every populate, so a reused row drops the previous item's
        // selection look.
        binding.root.setBackgroundResource(
            if (item.isSelected) {
                R.drawable.background_route_short_details_item_selected
            } else {
                R.drawable.background_route_short_details_item_disabled
            }
        )
    }
}
