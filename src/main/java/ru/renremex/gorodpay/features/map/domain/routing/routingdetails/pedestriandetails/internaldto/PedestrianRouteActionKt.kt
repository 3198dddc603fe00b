/*
 * Translates between map SDK crossroad directions, route actions, drawable icons and instruction
 * text. toPedestrianAction feeds route building, while toActionIcon and toDescription turn a
 * stored action into what the screen shows. All three are plain when lookups with no shared state.
 */
@file:JvmName("PedestrianRouteActionKt")

package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto

import ru.dgis.sdk.routing.PedestrianInstructionCrossroadManeuverDirection
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

/**
 * Returns null for any direction without a listed case, and the route builder drops that step.
 */
fun PedestrianInstructionCrossroadManeuverDirection.toPedestrianAction(): PedestrianRouteAction? = when (this) {
    PedestrianInstructionCrossroadManeuverDirection.LEFT -> PedestrianRouteAction.TURN_LEFT
    PedestrianInstructionCrossroadManeuverDirection.SHARPLY_LEFT -> PedestrianRouteAction.TURN_SHARP_LEFT

    PedestrianInstructionCrossroadManeuverDirection.RIGHT -> PedestrianRouteAction.TURN_RIGHT
    PedestrianInstructionCrossroadManeuverDirection.SHARPLY_RIGHT -> PedestrianRouteAction.TURN_SHARP_RIGHT
    // KEEP_LEFT and KEEP_RIGHT map to the actions of the same name, and their icons are the
    // slight-turn arrows.
    PedestrianInstructionCrossroadManeuverDirection.KEEP_LEFT -> PedestrianRouteAction.KEEP_LEFT
    PedestrianInstructionCrossroadManeuverDirection.KEEP_RIGHT -> PedestrianRouteAction.KEEP_RIGHT
    else -> null
}

/**
 * Covers every enum value without an else, so adding a PedestrianRouteAction stops this from
 * compiling until an icon is chosen.
 */
fun PedestrianRouteAction.toActionIcon(): Int = when (this) {
    // START and FINISH use the route point markers rather than arrows.
    PedestrianRouteAction.START -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_first_point
    PedestrianRouteAction.FINISH -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_second_point
    PedestrianRouteAction.TURN_LEFT -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_arrow_left
    PedestrianRouteAction.TURN_SHARP_LEFT -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_arrow_sharp_left
    PedestrianRouteAction.TURN_RIGHT -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_arrow_right
    PedestrianRouteAction.TURN_SHARP_RIGHT -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_arrow_sharp_right
    PedestrianRouteAction.KEEP_LEFT -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_arrow_slight_left
    PedestrianRouteAction.KEEP_RIGHT -> ru.renremex.gorodpay.features.map.R.drawable.ic_route_arrow_slight_right
}

/**
 * Only the six turn and keep actions get a string resource, while START and FINISH reach the else
 * branch and get a Raw string instead.
 */
fun PedestrianRouteAction.toDescription(): ResourceString = when (this) {
    PedestrianRouteAction.TURN_LEFT -> {
        ResourceString.Res(R.string.routing_action_turn_left)
    }

    PedestrianRouteAction.TURN_SHARP_LEFT -> {
        ResourceString.Res(R.string.routing_action_turn_sharp_left)
    }

    PedestrianRouteAction.TURN_RIGHT -> {
        ResourceString.Res(R.string.routing_action_turn_right)
    }

    PedestrianRouteAction.TURN_SHARP_RIGHT -> {
        ResourceString.Res(R.string.routing_action_turn_sharp_right)
    }

    PedestrianRouteAction.KEEP_LEFT -> {
        ResourceString.Res(R.string.routing_action_keep_left)
    }

    PedestrianRouteAction.KEEP_RIGHT -> {
        ResourceString.Res(R.string.routing_action_keep_right)
    }

    else -> ResourceString.Raw("")
}
