/*
 * Lists the maneuver kinds a walking-route step can show, from start to finish.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto

enum class PedestrianRouteAction(var caption: String? = null) {
    START,
    FINISH,
    TURN_LEFT,
    TURN_SHARP_LEFT,
    TURN_RIGHT,
    TURN_SHARP_RIGHT,
    KEEP_LEFT,
    KEEP_RIGHT
}
