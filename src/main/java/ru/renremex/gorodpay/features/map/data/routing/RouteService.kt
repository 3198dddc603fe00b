/*
 * Requests traffic routes through the SDK's TrafficRouter, using the injected SDK context and the
 * domain RouteType mapped to search options.
 */
package ru.renremex.gorodpay.features.map.data.routing

import javax.inject.Inject

import ru.dgis.sdk.Context
import ru.dgis.sdk.Future
import ru.dgis.sdk.routing.RouteSearchPoint
import ru.dgis.sdk.routing.TrafficRoute
import ru.dgis.sdk.routing.TrafficRouter
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.toSearchOption

class RouteService @Inject constructor(
    private val context: Context
) {

    fun getTrafficRoute(
        startPoint: RouteSearchPoint,
        endPoint: RouteSearchPoint,
        intermediatePoints: List<RouteSearchPoint>,
        routeType: RouteType
    ): Future<List<TrafficRoute>> {
        // A new router is created on every call, so no router state is shared between searches.
        val router = TrafficRouter(context)
        // The intermediate points are passed last and kept in list order between the start and the
        // end. The caller reads the routes from the returned Future.
        return router.findRoute(
            startPoint,
            endPoint,
            routeType.toSearchOption(),
            intermediatePoints
        )
    }
}
