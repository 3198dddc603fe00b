/*
 * Stand-in for the map SDK: where a camera looks, a point of the map and a zoom.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.coordinates.GeoPoint

data class CameraPosition(
    val point: GeoPoint,
    val zoom: Zoom
)
