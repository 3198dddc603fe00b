/*
 * Request body that sends the tid value under the JSON key qrData.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TripInfoRequest(
    @Json(name = "qrData") val tid: String
)
