/*
 * Moshi-generated JSON request body with card id, optional name and order.
 */
package ru.renremex.gorodpay.core.data.api.transportcard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCardRequest(
    val id: String?,
    val name: String? = null,
    val order: Int? = null,
)
