/*
 * Moshi codegen body carrying the virtual card id, which may be null.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VirtualCardResponse(
    @Json(name = "qrTpsVirtualCardId")
    val cardId: String?
)
