/*
 * Stand-in for the map SDK: what a Polyline is built from: its points in order, width and colour.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.coordinates.GeoPoint

class PolylineOptions(
    val points: List<GeoPoint>,
    val width: LogicalPixel,
    val color: Color
)
