/*
 * Stand-in for the map SDK: the ground position of an elevated point.
 */
package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

val GeoPointWithElevation.point: GeoPoint
    get() = toGeoPoint()
