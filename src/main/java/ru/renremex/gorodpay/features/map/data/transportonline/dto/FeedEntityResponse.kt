/*
 * Moshi-parsed feed entity pairing an entity id with its vehicle data.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedEntityResponse(
    val id: String,
    val vehicle: VehicleResponse,
)
