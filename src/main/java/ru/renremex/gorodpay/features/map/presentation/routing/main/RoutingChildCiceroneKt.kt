/*
 * Tag under which the routing child Cicerone is taken from the flow Cicerone.
 */
@file:JvmName("RoutingChildCiceroneKt")

package ru.renremex.gorodpay.features.map.presentation.routing.main

const val ROUTING_CHILD_TAG = "RoutingChildCicerone"
