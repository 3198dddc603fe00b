/*
 * Describes one weekday chip in the place details schedule list: the day, its display text and
 * whether it is highlighted.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view

import com.lansatec.recycler.BaseListItem
import java.time.DayOfWeek
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class PlaceDetailsScheduleItem(
    val dayOfWeek: DayOfWeek,
    val title: ResourceString,
    val isSelected: Boolean,
) : BaseListItem {

    /**
     * The layout resource id is returned as the list item type.
     */
    override val type: Int
        get() = R.layout.item_place_details_schedule
}
