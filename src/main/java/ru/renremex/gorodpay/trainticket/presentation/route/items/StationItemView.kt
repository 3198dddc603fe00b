/*
 * Fills one route-station row: binds the station layout to this LinearLayout, picks a divider step
 * and text colour from the station type, then resolves the item's resource strings into the
 * arrival, name and description fields using the view's context.
 */
package ru.renremex.gorodpay.trainticket.presentation.route.items

import android.widget.LinearLayout
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.ItemRouteStationBinding

fun LinearLayout.populate(item: StationInfoItem) {
    val binding = ItemRouteStationBinding.bind(this)
    var textColor = context.getColor(R.color.gpb_text_primary)

    when (item.itemType) {
        StationType.FIRST -> binding.dividerDots.setItemStep(1)
        StationType.MEDIUM -> binding.dividerDots.setItemStep(2)
        StationType.END -> binding.dividerDots.setItemStep(3)
        // Only the hidden end type switches the station and arrival text to the secondary colour;
        // every other type keeps the primary colour set above.
        StationType.END_HIDDEN_ITEM -> {
            textColor = context.getColor(R.color.gpb_text_three)
            binding.dividerDots.setItemStep(4)
        }
    }

    binding.station.setTextColor(textColor)
    binding.arrivalTime.setTextColor(textColor)

    // A null arrival time or description leaves a null text, which clears that field on reused
    // rows.
    binding.arrivalTime.text = item.arrivalTime?.getString(context)
    binding.station.text = item.name.getString(context)
    binding.description.text = item.description?.getString(context)
}
