/*
 * Names the child router that hosts the routing map's nested screens.
 */
@file:JvmName("RoutingMapChildCiceroneKt")

package ru.renremex.gorodpay.features.map.presentation.routing.map

const val ROUTING_MAP_CHILD_ROUTER_TAG = "RoutingMapChildRouter"
