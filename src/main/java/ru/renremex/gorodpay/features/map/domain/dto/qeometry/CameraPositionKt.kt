/*
 * Converts camera positions both ways between this app's type and the 2GIS SDK type, wrapping or
 * unwrapping the zoom value.
 */
package ru.renremex.gorodpay.features.map.domain.dto.qeometry

import ru.dgis.sdk.map.CameraPosition as GisCameraPosition
import ru.dgis.sdk.map.Zoom

fun CameraPosition.toDGisCameraPosition() = GisCameraPosition(
    this.point.toDGisGeoPoint(),
    Zoom(this.zoom)
)

fun GisCameraPosition.toCameraPosition() = CameraPosition(
    point.toPoint(),
    zoom.value
)
