/*
 * Translates the routing SDK's crossroad and roundabout instruction kinds into CarRouteAction, and
 * turns a CarRouteAction into an icon and a text for display. The SDK mappers run while a route is
 * built, and the icon and description mappers run when it is shown. ROUND_EXIT carries its caption
 * from the roundabout mapper to the interval built from that instruction, which hands it to
 * toDescription.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto

import androidx.annotation.DrawableRes

import ru.dgis.sdk.routing.CarInstructionCrossroadDirection
import ru.dgis.sdk.routing.CarInstructionRoundaboutType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

/**
 * Directions that fall to the else branch yield null, and the route builder then drops that
 * instruction; UTURN maps to the generic TURN.
 */
fun CarInstructionCrossroadDirection.toCarAction(): CarRouteAction? =
    when (this) {
        CarInstructionCrossroadDirection.LEFT -> CarRouteAction.TURN_LEFT
        CarInstructionCrossroadDirection.SLIGHTLY_LEFT -> CarRouteAction.TURN_SLIGHT_LEFT
        CarInstructionCrossroadDirection.SHARPLY_LEFT -> CarRouteAction.TURN_SHARP_LEFT
        CarInstructionCrossroadDirection.KEEP_LEFT -> CarRouteAction.KEEP_LEFT
        CarInstructionCrossroadDirection.RIGHT -> CarRouteAction.TURN_RIGHT
        CarInstructionCrossroadDirection.SLIGHTLY_RIGHT -> CarRouteAction.TURN_SLIGHT_RIGHT
        CarInstructionCrossroadDirection.SHARPLY_RIGHT -> CarRouteAction.TURN_SHARP_RIGHT
        CarInstructionCrossroadDirection.KEEP_RIGHT -> CarRouteAction.KEEP_RIGHT
        CarInstructionCrossroadDirection.UTURN -> CarRouteAction.TURN
        else -> null
    }

/**
 * Only EXIT stores the caption, and because the caption lives on the single ROUND_EXIT constant,
 * each call overwrites it, so the interval built from the instruction keeps its own copy at once;
 * for example, exit number 3 sets the caption to "3".
 */
fun CarInstructionRoundaboutType.toCarAction(caption: String): CarRouteAction =
    when (this) {
        CarInstructionRoundaboutType.ENTRY -> CarRouteAction.ROUND_ENTRY
        CarInstructionRoundaboutType.INTERMEDIATE -> CarRouteAction.ROUND_INTERMEDIATE
        CarInstructionRoundaboutType.EXIT -> CarRouteAction.ROUND_EXIT.apply {
            this.caption = caption
        }
    }

/**
 * The when has no else, so it must cover every constant, and a new CarRouteAction needs a branch
 * here before the code compiles; slight turns and keep-left or keep-right share one arrow per
 * side.
 */
@DrawableRes
fun CarRouteAction.toActionIcon() = when (this) {
    CarRouteAction.START -> R.drawable.ic_route_first_point
    CarRouteAction.FINISH -> R.drawable.ic_route_second_point

    CarRouteAction.TURN_LEFT -> R.drawable.ic_route_arrow_left
    CarRouteAction.TURN_SHARP_LEFT -> R.drawable.ic_route_arrow_sharp_left
    CarRouteAction.TURN_SLIGHT_LEFT, CarRouteAction.KEEP_LEFT -> R.drawable.ic_route_arrow_slight_left

    CarRouteAction.TURN_RIGHT -> R.drawable.ic_route_arrow_right
    CarRouteAction.TURN_SHARP_RIGHT -> R.drawable.ic_route_arrow_sharp_right
    CarRouteAction.TURN_SLIGHT_RIGHT, CarRouteAction.KEEP_RIGHT -> R.drawable.ic_route_arrow_slight_right

    CarRouteAction.TURN -> R.drawable.ic_route_arrow_turn

    CarRouteAction.ROUND_ENTRY, CarRouteAction.ROUND_INTERMEDIATE -> R.drawable.ic_route_arrow_round
    CarRouteAction.ROUND_EXIT -> R.drawable.ic_route_arrow_round_exit
}

/**
 * START and FINISH have no description and fall to the else branch; only ROUND_EXIT reads the
 * caption, its interval's.
 */
fun CarRouteAction.toDescription(caption: String?): ResourceString = when (this) {
    CarRouteAction.TURN_LEFT -> ResourceString.Res(R.string.routing_action_turn_left)
    CarRouteAction.TURN_SHARP_LEFT -> ResourceString.Res(R.string.routing_action_turn_sharp_left)
    CarRouteAction.TURN_SLIGHT_LEFT -> ResourceString.Res(R.string.routing_action_turn_slight_left)
    CarRouteAction.KEEP_LEFT -> ResourceString.Res(R.string.routing_action_keep_left)

    CarRouteAction.TURN_RIGHT -> ResourceString.Res(R.string.routing_action_turn_right)
    CarRouteAction.TURN_SHARP_RIGHT -> ResourceString.Res(R.string.routing_action_turn_sharp_right)
    CarRouteAction.TURN_SLIGHT_RIGHT -> ResourceString.Res(R.string.routing_action_turn_slight_right)
    CarRouteAction.KEEP_RIGHT -> ResourceString.Res(R.string.routing_action_keep_right)

    CarRouteAction.TURN -> ResourceString.Res(R.string.routing_action_turn)

    CarRouteAction.ROUND_ENTRY -> ResourceString.Res(R.string.routing_action_round_entry)
    CarRouteAction.ROUND_INTERMEDIATE -> ResourceString.Res(R.string.routing_action_round_intermediate)
    // The caption is the single format argument; if it was never set, orEmpty passes an empty
    // string in its place.
    CarRouteAction.ROUND_EXIT -> ResourceString.Res(R.string.routing_action_round_exit, listOf(caption.orEmpty()))

    else -> ResourceString.Raw("")
}
