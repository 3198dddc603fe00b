/*
 * Builds the domain Point from a PointResponse, passing latitude first and then longitude.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

fun PointResponse.toDomain(): Point {
    return Point(latitude, longitude)
}
