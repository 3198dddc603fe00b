/*
 * Holds one transport card's settings as parsed from JSON by Moshi's generated adapter. The two
 * protocol flags default to false when absent, and the other nullable fields become null.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportCardSettingsResponse(
    val id: String,
    val cardType: String?,
    val cardTypeName: String?,
    @Json(name = "isProtocol1Enabled") val isProtocolFirstEnabled: Boolean = false,
    @Json(name = "isProtocol6Enabled") val isProtocolSixthEnabled: Boolean = false,
    val imageUrl: String?,
    val paymentType: List<String>?,
    val availableRegistrationTypes: List<String>?,
    val validation: List<NumberValidationResponse>?,
    val visualizationOptions: List<CardVisualizationOptionsResponse>?,
    val description: String?,
)
