/*
 * Converts points between Android Location, this app's Point, 2GIS geo points and simple-features
 * points, and formats a point for query strings.
 */
package ru.renremex.gorodpay.features.map.domain.dto.qeometry

import android.location.Location

import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.coordinates.Latitude
import ru.dgis.sdk.coordinates.Longitude
import ru.dgis.sdk.geometry.GeoPointWithElevation

fun Location.toPoint() = Point(
    latitude = this.latitude,
    longitude = this.longitude
)

fun Point.toDGisGeoPoint() = GeoPoint(
    Latitude(this.latitude),
    Longitude(this.longitude)
)

/**
 * Longitude comes first, so Point(55.75, 37.62) yields "37.62,55.75".
 */
fun Point.toQueryString(): String {
    return "$longitude,$latitude"
}

fun GeoPoint.toPoint() = Point(latitude.value, longitude.value)
/**
 * Drops the elevation, keeping only latitude and longitude.
 */
fun GeoPointWithElevation.toPoint() = Point(latitude.value, longitude.value)

/**
 * [Point.longitude] соответствует [x].
 * [latitude] соответствует [y].
 */
fun mil.nga.sf.Point.toDGisGeoPoint(): GeoPoint = GeoPoint(y, x)

fun Point.toWktPoint() = mil.nga.sf.Point(longitude, latitude)
