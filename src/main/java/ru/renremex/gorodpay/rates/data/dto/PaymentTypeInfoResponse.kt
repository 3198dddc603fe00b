/*
 * Groups four optional payment-method blocks from JSON, and any absent block decodes to null.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeInfoResponse(
    val spekInfo: SpekInfoResponse?,
    val vtbInfo: VtbInfoResponse?,
    val sbpInfo: SbpInfoResponse?,
    val gazpromPayInfo: GazpromPayInfoResponse?
)
