/*
 * Builds a PedestrianRoute from an SDK TrafficRoute by walking its instruction list once. Each
 * instruction gets the gap to the next kept one as its distance. toPedestrianInterval then picks an
 * action and a road name, and instructions without a usable action are filtered out.
 */
@file:JvmName("PedestrianRouteKt")

package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto

import ru.dgis.sdk.routing.PedestrianInstructionCrossroad
import ru.dgis.sdk.routing.PedestrianInstructionFinish
import ru.dgis.sdk.routing.PedestrianInstructionStart
import ru.dgis.sdk.routing.RouteInstruction
import ru.dgis.sdk.routing.TrafficRoute
import ru.dgis.sdk.routing.getMeters
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.distance
import ru.renremex.gorodpay.features.map.domain.dto.duration
import ru.renremex.gorodpay.features.map.domain.dto.id
import ru.renremex.gorodpay.features.map.domain.dto.roundDistance

fun TrafficRoute.toPedestrianRoute(): PedestrianRoute = PedestrianRoute(
    id = this.id,
    duration = this.duration,
    distance = this.distance,
    intervals = route.instructions.entries.mapIndexed { index, item ->
        // Distance up to the next instruction; the last one has none
        val distanceToNextInstruction = if (index == route.instructions.entries.lastIndex) {
            0.0
        } else {
            val currentInterval = item.point.distance.getMeters()
            val nextEntry = route.instructions.entries.drop(index + 1)
                .firstOrNull { it.value.toPedestrianInterval(0L) != null } ?: route.instructions.entries.last()
            val nextInterval = nextEntry.point.distance.getMeters()
            // For entries at 0, 120 and 300 metres along the route this gives 120, 180 and 0. Gaps
            // are measured to the next kept instruction, so the span after a dropped instruction is
            // counted in the interval before it.
            nextInterval - currentInterval
        }
        item.value.toPedestrianInterval(
            roundDistance(distanceToNextInstruction)
        )
    }.filterNotNull()
)

private fun RouteInstruction.toPedestrianInterval(distanceMeters: Long): PedestrianInterval? {
    val action = when (val info = this.extraInstructionInfo.value) {
        is PedestrianInstructionStart -> {
            PedestrianRouteAction.START
        }
        is PedestrianInstructionFinish -> {
            PedestrianRouteAction.FINISH
        }
        is PedestrianInstructionCrossroad -> {
            // Only the last maneuver at a crossroad decides the action, and an empty maneuver list
            // gives null.
            info.maneuvers.lastOrNull()?.direction?.toPedestrianAction()
        }
        else -> null
    }
    if (action == null) {
        return null
    }
    // An empty road name becomes null rather than a Raw value.
    return PedestrianInterval(
        roadName = roadName.takeIf { it.isNotEmpty() }?.let { ResourceString.Raw(it) },
        distanceMeters = distanceMeters,
        action = action
    )
}
