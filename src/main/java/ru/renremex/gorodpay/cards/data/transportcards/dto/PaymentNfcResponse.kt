/*
 * NFC payment reply whose nullable MifareData is read from the cardImagesWrite JSON key.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentNfcResponse(
    @Json(name = "cardImagesWrite")
    val mifareData: MifareData?
)
