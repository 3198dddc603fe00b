/*
 * Stand-in backend: the city map's moving parts. The routes of the places catalogue run through
 * their stops in order; each seed vehicle drives its route there and back at its own speed, so
 * its position, bearing and the line ahead of it (its direction, from where it is through the stops
 * it has still to pass) are computed from the time since the server started.
 * feed() builds the transport-online message (the app's FeedMessageResponse) for the vehicles a
 * filter keeps: by the visible box for the hub, by route for the REST query.
 */
package ru.renremex.gorodpay.stubs.backend

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal class Transit(private val seed: Seed) {

    class Vehicle(
        val id: String,
        val route: J,
        val lat: Double,
        val lon: Double,
        val bearing: Double,
        val speed: Double,
        val forward: Boolean,
        val ahead: List<Pair<Double, Double>>,
        val lowFloor: Boolean,
        val conditioning: Boolean
    )

    private val startedAt = System.currentTimeMillis()

    /** A catalogue route's line through its stops, as (lat, lon) points. */
    fun path(route: J): List<Pair<Double, Double>> = route.strs("platforms").mapNotNull { seed.place(it)?.obj("point") }
        .mapNotNull { point -> point.double("lat")?.let { lat -> point.double("lon")?.let { lon -> lat to lon } } }

    fun vehicles(now: Long = System.currentTimeMillis()): List<Vehicle> = seed.vehicles.mapNotNull { spec ->
        val route = seed.route(spec.str("routeId").orEmpty()) ?: return@mapNotNull null
        val points = path(route)
        if (points.size < 2) return@mapNotNull null
        val legs = points.zipWithNext()
        val length = legs.sumOf { (a, b) -> meters(a, b) }
        val speed = (spec.double("speedKmh") ?: 20.0) / 3.6
        val seconds = (now - startedAt) / 1000.0 + (spec.double("offsetMinutes") ?: 0.0) * 60
        val travelled = (speed * seconds) % (2 * length)
        val forward = travelled < length
        var left = if (forward) travelled else 2 * length - travelled
        var lat = points.last().first
        var lon = points.last().second
        var bearing = 0.0
        var current = legs.lastIndex
        for ((index, pair) in legs.withIndex()) {
            val (a, b) = pair
            val leg = meters(a, b)
            if (left <= leg) {
                val t = if (leg == 0.0) 0.0 else left / leg
                lat = a.first + (b.first - a.first) * t
                lon = a.second + (b.second - a.second) * t
                bearing = bearing(a, b)
                current = index
                break
            }
            left -= leg
            bearing = bearing(a, b)
        }
        if (!forward) bearing = (bearing + 180) % 360
        // the line still ahead: from the vehicle through the stops it has not passed yet
        val ahead = listOf(lat to lon) + if (forward) points.drop(current + 1) else points.take(current + 1).reversed()
        Vehicle(spec.str("id").orEmpty(), route, lat, lon, bearing, speed, forward, ahead, spec.bool("lowFloor") == true, spec.bool("conditioning") == true)
    }

    /** The feed message for the vehicles the filter keeps. */
    fun feed(keep: (Vehicle) -> Boolean): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val seconds = now / 1000
        return obj(
            "entities" to vehicles(now).filter(keep).map { vehicle ->
                obj(
                    "id" to vehicle.id,
                    "vehicle" to obj(
                        "trip" to obj(
                            "extParams" to obj(
                                "RouteId2Gis" to vehicle.route.str("id"),
                                "TransportType2Gis" to vehicle.route.str("subtype"),
                                "RouteName" to vehicle.route.str("name"),
                                "Direction" to lineString(vehicle.ahead)
                            ),
                            "routeId" to vehicle.route.str("id")
                        ),
                        "position" to obj(
                            "latitude" to vehicle.lat,
                            "longitude" to vehicle.lon,
                            "bearing" to vehicle.bearing,
                            "speed" to vehicle.speed
                        ),
                        "vehicle" to obj(
                            "id" to vehicle.id,
                            "extParams" to obj(
                                "IsLowFloorVehicle" to if (vehicle.lowFloor) "True" else "False",
                                "HasConditioning" to if (vehicle.conditioning) "True" else "False"
                            )
                        ),
                        "timestamp" to seconds
                    )
                )
            },
            "header" to obj("timestamp" to seconds)
        )
    }

    /** A keep-filter for a box "west,south,east,north" (longitudes and latitudes), as the app sends it. */
    fun inBox(box: String): (Vehicle) -> Boolean {
        val v = box.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        if (v.size != 4) return { false }
        return { it.lon >= minOf(v[0], v[2]) && it.lon <= maxOf(v[0], v[2]) && it.lat >= minOf(v[1], v[3]) && it.lat <= maxOf(v[1], v[3]) }
    }

    companion object {
        fun meters(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
            val r = 6_371_000.0
            val dLat = Math.toRadians(b.first - a.first)
            val dLon = Math.toRadians(b.second - a.second)
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLon / 2) * sin(dLon / 2)
            return 2 * r * atan2(sqrt(h), sqrt(1 - h))
        }

        fun bearing(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
            val lat1 = Math.toRadians(a.first)
            val lat2 = Math.toRadians(b.first)
            val dLon = Math.toRadians(b.second - a.second)
            val y = sin(dLon) * cos(lat2)
            val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
            return (Math.toDegrees(atan2(y, x)) + 360) % 360
        }

        fun point(lat: Double, lon: Double): String = "POINT($lon $lat)"

        fun lineString(points: List<Pair<Double, Double>>): String =
            "LINESTRING(" + points.joinToString(", ") { "${it.second} ${it.first}" } + ")"
    }
}
