/*
 * Success callback that turns a routing result into a coroutine resumption.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import kotlinx.coroutines.CancellableContinuation
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.features.map.domain.dto.duration

// Resumes the route request with the routes ordered from shortest to longest duration
private class RouteSortingCallback(
    private val cont: CancellableContinuation<List<TrafficRoute>>
) : (List<TrafficRoute>) -> Unit {

    /**
     * sortedBy is stable, so durations 10, 5, 10 become 5, 10, 10 with the tied routes in their
     * original order; the null handler means nothing extra runs on cancellation.
     */
    override fun invoke(routes: List<TrafficRoute>) =
        cont.resume(routes.sortedBy { it.duration }, null)
}
