/*
 * Predicate accepting route point list entries only when their type is NewPoint.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType

internal class NewPointFilter : (RoutePointListData) -> Boolean {
    override fun invoke(data: RoutePointListData): Boolean {
        // Every other list type yields false.
        return data.type == RoutePointListType.NewPoint
    }
}
