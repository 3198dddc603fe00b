/*
 * Holds the data for a platform footer row in route details: the platform's id, a name that is
 * resolved later against a Context, and the divider dots' step and color.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

data class PlatformFooterItem(
    val id: MapObjectId,
    val name: ResourceString,
    val dotsType: Int,
    val dotsColor: Int?
) : BaseListItem {

    /**
     * Returns the footer layout resource id as the view type, which keeps footer rows apart from
     * header and platform rows.
     */
    override val type: Int get() {
        return R.layout.item_route_details_platform_footer
    }
}
