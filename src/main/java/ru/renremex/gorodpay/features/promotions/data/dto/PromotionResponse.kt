/*
 * Moshi-generated JSON shape of one promotion: its id and its additional info as raw text.
 */
package ru.renremex.gorodpay.features.promotions.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionResponse(

    val id: String,

    val additionalInfo: String
)
