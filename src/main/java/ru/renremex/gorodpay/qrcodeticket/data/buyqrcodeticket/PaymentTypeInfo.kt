/*
 * Per-provider payment details; each field is nullable, so any subset may arrive.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentTypeInfo(
    val vtbInfo: VtbInfo?,
    val spekInfo: SpekInfo?,
    val sbpInfo: SbpInfo?,
    val gazpromPayInfo: GazpromPayInfo?
)
