/*
 * Failure callback that passes a routing error into the coroutine waiting for routes.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import ru.dgis.sdk.routing.TrafficRoute

private class RouteErrorCallback(private val cont: CancellableContinuation<List<TrafficRoute>>) :
    (Exception) -> Unit {

    /**
     * The exception is rethrown at the point where the suspended caller resumes.
     */
    override fun invoke(exception: Exception) = cont.resumeWithException(exception)
}
