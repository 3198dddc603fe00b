/*
 * Moshi model for Rzd settings: a required enabled flag and a required list of payment type
 * strings.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RzdMunicipalitiesSettingsResponse(
    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "paymentTypes")
    val paymentTypes: List<String>
)
