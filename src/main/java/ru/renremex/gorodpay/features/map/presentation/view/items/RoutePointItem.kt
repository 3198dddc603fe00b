/*
 * List item for one route point row, holding its type, its name, whether the delete and drag icons
 * show, and its list position.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import java.util.UUID

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType

internal data class RoutePointItem(
    val id: UUID,
    val type: RoutePointListType,
    val routeName: ResourceString,
    val deleteIconVisible: Boolean,
    val dragIconVisible: Boolean,
    val position: Int
) : BaseListItem {

    override fun getType(): Int = R.layout.item_route_point

    /**
     * Only the upper 64 bits of the UUID become the list id, so points that differ only in the
     * lower half share an id.
     */
    override fun getItemId(): Long = id.mostSignificantBits

}
