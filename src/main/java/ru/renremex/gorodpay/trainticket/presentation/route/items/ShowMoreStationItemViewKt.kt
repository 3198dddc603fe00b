/*
 * Fills the show-more row with a plural label for the hidden station count.
 */
@file:JvmName("ShowMoreStationItemViewKt")

package ru.renremex.gorodpay.trainticket.presentation.route.items

import android.widget.LinearLayout
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.ItemShowMoreStationBinding

fun LinearLayout.populate(item: ShowMoreStationItem) {
    val binding = ItemShowMoreStationBinding.bind(this)

    // The count is passed twice: once to choose the plural form and once as the format argument.
    binding.station.text = resources.getQuantityString(
        R.plurals.show_station,
        item.hiddenStationCount,
        item.hiddenStationCount
    )
}
