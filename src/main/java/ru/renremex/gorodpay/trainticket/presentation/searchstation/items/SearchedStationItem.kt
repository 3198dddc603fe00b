/*
 * List item pairing a found Station with a FromToType, drawn with the item_searched_station
 * layout.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.Station

data class SearchedStationItem(
    val station: Station,
    // Renamed getter avoids a JVM signature clash with the layout type getter
    @get:JvmName("getType_2")
    val fromToType: FromToType
) : BaseListItem {
    /**
     * The view type ignores FromToType, so every instance returns the same layout id.
     */
    override val type: Int get() = R.layout.item_searched_station
}
