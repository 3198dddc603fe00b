/*
 * Holds a Moshi-parsed visualization rule in which the regex pattern is required, while the name
 * and image may be null.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardVisualizationOptionsResponse(
    val cardViewSignRegex: String,
    val cardName: String?,
    val imageUrl: String?,
)
