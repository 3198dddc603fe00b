/*
 * Holds the display data for one favorite route row: a formatted route title, the dispatch texts
 * and which of them to highlight, plus the station info the row was built from.
 */
package ru.renremex.gorodpay.trainticket.presentation.main.recycler

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

data class FavoriteRouteItem(
    val routeName: ResourceString,
    val isFavorite: Boolean,
    val datesInfo: List<ResourceString>,
    val textToHighlight: List<ResourceString>,
    val isSpecHighlightForFirstText: Boolean,
    val stationInfo: StationInfo
) : BaseListItem {

    /**
     * The layout id also serves as the list view type.
     */
    override val type: Int
        get() = R.layout.favorite_route_item


    companion object {
        const val TIME_FORMAT = "HH:mm"
    }
}
