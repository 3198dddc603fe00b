/*
 * Converts a 2GIS GeoRect back into this app's Rect, corner by corner.
 */
package ru.renremex.gorodpay.features.map.domain.dto.qeometry

import ru.dgis.sdk.coordinates.GeoRect

fun GeoRect.toRect() = Rect(
    northEastPoint = northEastPoint.toPoint(),
    southWestPoint = southWestPoint.toPoint()
)
