/*
 * Builds a CarRoute from an SDK TrafficRoute by walking its instructions in order and turning each
 * one into a CarInterval. Each interval's distance is the gap between its position along the route
 * and the next kept instruction's position. Instructions whose kind has no CarRouteAction are
 * dropped.
 * The id, duration and total distance come from the getId, getDuration and getDistance helpers.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto

import ru.dgis.sdk.routing.CarInstructionCrossroad
import ru.dgis.sdk.routing.CarInstructionFinish
import ru.dgis.sdk.routing.CarInstructionRoundabout
import ru.dgis.sdk.routing.CarInstructionStart
import ru.dgis.sdk.routing.CarInstructionUTurn
import ru.dgis.sdk.routing.RouteInstruction
import ru.dgis.sdk.routing.TrafficRoute
import ru.dgis.sdk.routing.getMeters
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.distance
import ru.renremex.gorodpay.features.map.domain.dto.duration
import ru.renremex.gorodpay.features.map.domain.dto.id
import ru.renremex.gorodpay.features.map.domain.dto.roundDistance

fun TrafficRoute.toCarRoute(): CarRoute =
    with(route.instructions.entries) {
        CarRoute(
            id = id,
            duration = duration,
            distance = distance,
            intervals = mapIndexedNotNull { index, instr ->
                // Distance to the next kept instruction; the last one has none
                val nextLength = when (index) {
                    // Example: entries at 100 m and 350 m along the route give the first one a
                    // length of 250. The span after a dropped instruction counts in the one
                    // before it.
                    size - 1 -> 0.0
                    else -> (drop(index + 1).firstOrNull { it.value.toCarInterval(0L) != null } ?: last())
                        .point.distance.getMeters() - instr.point.distance.getMeters()
                }
                // roundDistance turns the meter difference into the Long stored on the interval,
                // and a null result makes mapIndexedNotNull skip the entry.
                instr.value.toCarInterval(roundDistance(nextLength))
            }
        )
    }

/**
 * Returns null when the extra info matches none of the handled kinds or a crossroad direction has
 * no action; an empty road name becomes a null roadName.
 */
private fun RouteInstruction.toCarInterval(distance: Long): CarInterval? =
    when (val instr = extraInstructionInfo.value) {
        is CarInstructionStart -> CarRouteAction.START
        is CarInstructionFinish -> CarRouteAction.FINISH
        is CarInstructionUTurn -> CarRouteAction.TURN
        is CarInstructionCrossroad -> instr.direction.toCarAction()
        is CarInstructionRoundabout -> instr.let {
            // The exit number becomes the caption, which only the EXIT type keeps; the interval
            // copies it before the next roundabout overwrites it.
            it.type.toCarAction(it.exitNumber.toString())
        }
        else -> null
    }?.let {
        CarInterval(
            roadName = roadName.takeIf { it.isNotEmpty() }?.let(ResourceString::Raw),
            distanceMeters = distance,
            action = it,
            caption = it.caption
        )
    }
