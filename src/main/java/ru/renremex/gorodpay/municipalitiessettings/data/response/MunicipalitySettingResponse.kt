/*
 * Moshi model for one municipality's settings: id and localCardOptions must be present, and the
 * other fields may be null or absent.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MunicipalitySettingResponse(
    val id: Long,
    val name: String?,
    val transportCardTypeIds: List<String>?,
    val bankProvider: String? = null,
    val allowedPrepaidTickets: Boolean?,
    val localCardOptions: LocalCardOptionsResponse
)
