/*
 * Carries an object's geometry and its position as WKT strings, both required.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeometryResponse(
    // Геометрия в формате WKT
    val selection: String,
    // Позиция
    val centroid: String
)
