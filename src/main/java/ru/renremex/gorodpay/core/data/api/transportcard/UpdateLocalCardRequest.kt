/*
 * Moshi-generated JSON request body carrying a card name and id.
 */
package ru.renremex.gorodpay.core.data.api.transportcard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocalCardRequest(
    val name: String?,
    val id: String?,
)
