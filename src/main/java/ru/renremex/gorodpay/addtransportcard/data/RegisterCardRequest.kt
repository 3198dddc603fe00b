/*
 * JSON body for card registration. Moshi generates its adapter, and each field is written under
 * its @Json name.
 */
package ru.renremex.gorodpay.addtransportcard.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterCardRequest(
    @Json(name = "cardName")
    val cardName: String,
    @Json(name = "cardNumber")
    val cardNumber: String,
    @Json(name = "cardType")
    val cardType: String,
    @Json(name = "registrationType")
    val registrationType: RegistrationTypeRequest
)
