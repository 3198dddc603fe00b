/*
 * Moshi model carrying an optional QR payload, null when the field is absent.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SbpInfo(
    val qrcPayload: String?
)
