/*
 * Holds the top-level settings payload, whose two required lists arrive under the JSON keys
 * "transportCards" and "municipalities".
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MunicipalitiesSettingsResponse(
    @Json(name = "transportCards")
    val transportCardsSettings: List<TransportCardSettingsResponse>,
    @Json(name = "municipalities")
    val municipalitiesSettings: List<MunicipalitySettingResponse>,
)
