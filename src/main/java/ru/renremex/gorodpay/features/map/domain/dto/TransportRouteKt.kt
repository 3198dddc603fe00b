/*
 * Derives display values from a 2GIS TrafficRoute: an id from the route geometry, the
 * traffic-aware travel time as a java.time.Duration, and a length in meters rounded for display.
 * The distance goes through roundDistance, which keeps whole kilometers exact and rounds only the
 * part below a kilometer via roundMeters.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import java.time.Duration

import ru.dgis.sdk.routing.TrafficRoute
import ru.dgis.sdk.routing.meters

private const val METERS_IN_KM = 1000

/**
 * Hash of the geometry entries, so routes with equal geometry get the same id.
 */
val TrafficRoute.id: Long
    get() = route.geometry.entries.hashCode().toLong()

val TrafficRoute.duration: Duration
    get() = Duration.ofMillis(traffic.durations.duration.inMilliseconds)

val TrafficRoute.distance: Long
    get() = roundDistance(route.geometry.length.meters)

/**
 * Example: 2347.6 m gives 2 whole kilometers and a 347.6 m remainder; that remainder rounds to
 * 350, so the result is 2350.
 */
fun roundDistance(meters: Double): Long {
    // toLong truncates the fraction before the integer division drops the remainder.
    val kilometers = meters.toLong() / METERS_IN_KM

    // The remainder keeps its fraction; a negative length gives a negative remainder, which
    // roundMeters maps to -1.
    val newMeters = meters % METERS_IN_KM

    // A boundary value takes the lower range because when uses the first match, so 15.0 rounds to
    // 10 and 975.0 to 950.
    return roundMeters(newMeters) + (kilometers * METERS_IN_KM)
}

// Rounds the part below one kilometer to a display step; -1 when out of 0..1000
private fun roundMeters(meters: Double): Long =
    when (meters) {
        in 0.0..10.0 -> meters.toLong()

        in 10.0..15.0 -> 10
        in 15.0..20.0 -> 20
        in 20.0..25.0 -> 20
        in 25.0..30.0 -> 30
        in 30.0..35.0 -> 30
        in 35.0..40.0 -> 40
        in 40.0..45.0 -> 40
        in 45.0..50.0 -> 50
        in 50.0..55.0 -> 50
        in 55.0..60.0 -> 60
        in 60.0..65.0 -> 60
        in 65.0..70.0 -> 70
        in 70.0..75.0 -> 70
        in 75.0..80.0 -> 80
        in 80.0..85.0 -> 80

        in 85.0..90.0,
        in 90.0..95.0,
            -> 90

        in 95.0..100.0,
        in 100.0..125.0,
            -> 100

        in 125.0..175.0 -> 150

        in 175.0..200.0,
        in 200.0..225.0,
            -> 200

        in 225.0..275.0 -> 250

        in 275.0..300.0,
        in 300.0..325.0,
            -> 300

        in 325.0..375.0 -> 350

        in 375.0..400.0,
        in 400.0..425.0,
            -> 400

        in 425.0..475.0 -> 450

        in 475.0..500.0,
        in 500.0..525.0,
            -> 500

        in 525.0..575.0 -> 550

        in 575.0..600.0,
        in 600.0..625.0,
            -> 600

        in 625.0..675.0 -> 650

        in 675.0..700.0,
        in 700.0..725.0,
            -> 700

        in 725.0..775.0 -> 750

        in 775.0..800.0,
        in 800.0..825.0,
            -> 800

        in 825.0..875.0 -> 850

        in 875.0..900.0,
        in 900.0..925.0,
            -> 900

        in 925.0..975.0 -> 950

        in 975.0..1000.0 -> 1000

        else -> -1
    }
