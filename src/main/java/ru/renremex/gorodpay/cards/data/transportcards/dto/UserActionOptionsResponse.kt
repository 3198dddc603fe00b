/*
 * Tells the client which user actions the server asks for; each field is null when its key is
 * absent.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActionOptionsResponse(
    @Json(name = "requestAgree")
    val requestAgreeLink: String? = null,
    @Json(name = "requestEmail")
    val requestEmail: Boolean? = null,
)
