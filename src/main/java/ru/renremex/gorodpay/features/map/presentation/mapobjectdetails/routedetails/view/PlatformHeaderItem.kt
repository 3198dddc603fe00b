/*
 * Holds a platform header row's data with the same fields as the footer item. getType picks the
 * header layout, which gives header rows their own view type.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

data class PlatformHeaderItem(
    val id: MapObjectId,
    val name: ResourceString,
    val dotsType: Int,
    val dotsColor: Int?
) : BaseListItem {

    override val type: Int get() {
        return R.layout.item_route_details_platform_header
    }
}
