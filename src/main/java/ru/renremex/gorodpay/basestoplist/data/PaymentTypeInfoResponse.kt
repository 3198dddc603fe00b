/*
 * Moshi model that groups four optional payment-method payloads under spekInfo, vtbInfo, sbpInfo
 * and gazpromPayInfo; any missing key reads as null.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaymentTypeInfoResponse(
    @Json(name = "spekInfo") val spekInfo: SpekInfoResponse?,
    @Json(name = "vtbInfo") val vtbInfo: VtbInfoResponse?,
    @Json(name = "sbpInfo") val sbpInfo: SbpInfoResponse?,
    @Json(name = "gazpromPayInfo") val gazpromPayInfo: GazpromPayInfoResponse?,
)
