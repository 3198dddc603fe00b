/*
 * Holds the Moshi-parsed local card options, where only beneficiaryIdType is required.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalCardOptionsResponse(
    val isEnabled: Boolean?,
    val cardTypeName: String?,
    val imageUrl: String?,
    val visualizationOptions: List<CardVisualizationOptionsResponse>?,
    val beneficiaryIdType: String,
)
