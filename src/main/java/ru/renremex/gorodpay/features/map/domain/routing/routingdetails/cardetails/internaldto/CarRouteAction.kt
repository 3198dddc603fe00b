/*
 * Names the maneuver kinds of a car route; caption is mutable and shared by every use of that
 * constant.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto

enum class CarRouteAction(var caption: String? = null) {
    START, FINISH,
    TURN, TURN_LEFT, TURN_SLIGHT_LEFT, TURN_SHARP_LEFT, KEEP_LEFT,
    TURN_RIGHT, TURN_SLIGHT_RIGHT, TURN_SHARP_RIGHT, KEEP_RIGHT,
    ROUND_ENTRY, ROUND_INTERMEDIATE, ROUND_EXIT;
}
