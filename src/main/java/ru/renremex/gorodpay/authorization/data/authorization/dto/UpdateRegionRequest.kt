/*
 * Request body holding an optional municipality id, which defaults to null.
 */
package ru.renremex.gorodpay.authorization.data.authorization.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRegionRequest(
    val municipalityId: Long? = null
)
