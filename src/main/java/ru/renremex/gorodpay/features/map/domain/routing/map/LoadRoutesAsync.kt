/*
 * Starts four executor loads at once and returns their Deferred handles through Ref holders, so
 * the caller can await each one later.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo

/**
 * Each async becomes a child of the receiver scope, so unless that scope uses a supervisor job,
 * one failure cancels its siblings.
 */
private fun CoroutineScope.loadRoutesAsync(
    executor: RoutingMapExecutor,
    publicTransportsAsync: Ref.ObjectRef<Deferred<List<TrafficRoute>>>,
    pedestriansAsync: Ref.ObjectRef<Deferred<List<TrafficRoute>>>,
    carsAsync: Ref.ObjectRef<Deferred<List<TrafficRoute>>>,
    taxiInfoAsync: Ref.ObjectRef<Deferred<TaxiInfo?>>
) {
    // Nothing is awaited here, so each element is set at once and the four loads run in parallel.
    publicTransportsAsync.element = async { executor.loadPublicTransports() }
    pedestriansAsync.element = async { executor.loadPedestrians() }
    carsAsync.element = async { executor.loadCars() }
    taxiInfoAsync.element = async { executor.loadTaxiInfo() }
}
