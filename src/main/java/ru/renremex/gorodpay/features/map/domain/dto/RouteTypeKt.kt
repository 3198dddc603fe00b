/*
 * Maps each travel mode to 2GIS route search options built with default settings. Because the when
 * is exhaustive, adding a RouteType fails to compile until the new mode is mapped here.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import ru.dgis.sdk.routing.CarRouteSearchOptions
import ru.dgis.sdk.routing.PedestrianRouteSearchOptions
import ru.dgis.sdk.routing.PublicTransportRouteSearchOptions
import ru.dgis.sdk.routing.RouteSearchOptions

fun RouteType.toSearchOption(): RouteSearchOptions {
    return when (this) {
        RouteType.PUBLIC_TRANSPORT -> {
            RouteSearchOptions(
                PublicTransportRouteSearchOptions()
            )
        }
        RouteType.PEDESTRIAN -> {
            RouteSearchOptions(
                PedestrianRouteSearchOptions()
            )
        }
        RouteType.CAR -> {
            RouteSearchOptions(
                CarRouteSearchOptions()
            )
        }
        // Taxi is searched with the same car options as CAR, so the two modes request identical
        // routes.
        RouteType.TAXI -> {
            RouteSearchOptions(
                CarRouteSearchOptions()
            )
        }
    }
}
