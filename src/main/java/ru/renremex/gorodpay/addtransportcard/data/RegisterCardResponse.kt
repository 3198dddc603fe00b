/*
 * Stored card returned by registration. The id, cardType and sortOrder are required, while name,
 * number and description may be null.
 */
package ru.renremex.gorodpay.addtransportcard.data

import com.squareup.moshi.Json

class RegisterCardResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "cardNumber")
    val cardNumber: String?,
    @Json(name = "cardType")
    val cardType: String,
    @Json(name = "sortOrder")
    val sortOrder: Int,
    @Json(name = "description")
    val description: String?
)
