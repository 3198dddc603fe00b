/*
 * Key under which the store factory both saves and reads its state.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

internal const val STORE_STATE = "fragment_routing_change_points_order_store_state"
