/*
 * Holds one platform row's data in route details. Unlike header and footer rows, the id may be
 * null. The row also carries a name color, a list of Int transition colors and the
 * isInfoOfStationCount flag.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

private const val ICON_PADDING = 8
private const val ICON_SIZE = 16
private const val ITEM_END_PADDING = 16

data class PlatformItem(
    val id: MapObjectId?,
    val name: ResourceString,
    val nameColor: ResourceColor,
    val transitionColors: List<Int>,
    val dotsType: Int,
    val dotsColor: Int?,
    val isInfoOfStationCount: Boolean
) : BaseListItem {

    override val type: Int get() {
        return R.layout.item_route_details_platform
    }
}
