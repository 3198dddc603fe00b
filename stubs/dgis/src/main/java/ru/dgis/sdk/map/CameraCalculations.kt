/*
 * Stand-in for the map SDK: camera positions that frame a geometry, and a route's line as a
 * geometry. calcPosition fits the geometry inside the view less the given padding (the camera's own
 * padding when none is given); zoomOutToFit fits it inside the camera's padding and only ever zooms
 * out from the current zoom.
 */
@file:JvmName("CameraCalculationsKt")

package ru.dgis.sdk.map

import ru.dgis.sdk.geometry.Geometry
import ru.dgis.sdk.geometry.PolylineGeometry
import ru.dgis.sdk.routing.GeoPointRouteAttribute

fun calcPosition(
    camera: Camera,
    geometry: Geometry,
    padding: Padding? = null
): CameraPosition = camera.fit(geometry.points, padding ?: camera.padding, false)

fun zoomOutToFit(camera: Camera, geometry: Geometry): CameraPosition =
    camera.fit(geometry.points, camera.padding, true)

fun toMapGeometry(geometry: GeoPointRouteAttribute): Geometry =
    PolylineGeometry(geometry.entries.map { it.value })
