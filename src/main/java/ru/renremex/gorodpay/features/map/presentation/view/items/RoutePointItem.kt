/*
 * List item for one route point row, holding its type, its name, whether the delete and drag icons
 * show, and its list position.
 * Turns route point data into RoutePointItem rows for display. Each row's label, delete and drag
 * flags and letter position are derived from its type, its index and the list size.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import java.util.UUID

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType

data class RoutePointItem(
    val id: UUID,
    val pointType: RoutePointListType,
    val routeName: ResourceString,
    val deleteIconVisible: Boolean,
    val dragIconVisible: Boolean,
    val position: Int
) : BaseListItem {

    override val type: Int get() = R.layout.item_route_point

    /**
     * Only the upper 64 bits of the UUID become the list id, so points that differ only in the
     * lower half share an id.
     */
    override val itemId: Long get() = id.mostSignificantBits

}

fun List<RoutePointListData>.toListItems(): List<RoutePointItem> {
    // Set only after a NewPoint row is built, so that row keeps its own index. Example:
    // [RoutePoint, NewPoint, RoutePoint] gives positions 0, 1, 1.
    var needAddRoutePoint = false
    // The NewPoint placeholder counts toward the size, so one real point plus a placeholder still
    // shows drag icons.
    val isMultiPoint = size > 1
    return mapIndexed { index, routePointListData ->
        RoutePointItem(
            id = routePointListData.id,
            pointType = routePointListData.type,
            routeName = when (routePointListData.type) {
                // Without routeData the first row falls back to the "from" label and every later
                // row to the "to" label.
                RoutePointListType.RoutePoint -> routePointListData.routeData?.name
                    ?: if (index == 0) {
                        ResourceString.Res(R.string.routing_user_from)
                    } else {
                        ResourceString.Res(R.string.routing_user_to)
                    }

                RoutePointListType.NewPoint -> ResourceString.Res(R.string.routing_user_add_point)
            },
            deleteIconVisible = when (routePointListData.type) {
                // Only points that carry routeData can be deleted.
                RoutePointListType.RoutePoint -> routePointListData.routeData != null
                RoutePointListType.NewPoint -> false
            },
            dragIconVisible = isMultiPoint,
            // Items after the new-point placeholder are shifted back by one position
            position = index - if (needAddRoutePoint) 1 else 0,
        ).also {
            if (routePointListData.type == RoutePointListType.NewPoint) needAddRoutePoint = true
        }
    }
}
