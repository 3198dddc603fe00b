/*
 * Stand-in for the map SDK: a route distance in meters, as a property or a call.
 */
@file:JvmName("RouteDistancesKt")

package ru.dgis.sdk.routing

val RouteDistance.meters: Double
    get() = millimeters / MILLIMETERS_IN_METER

@JvmName("metersOf")
fun RouteDistance.getMeters(): Double = millimeters / MILLIMETERS_IN_METER

private const val MILLIMETERS_IN_METER = 1000.0
