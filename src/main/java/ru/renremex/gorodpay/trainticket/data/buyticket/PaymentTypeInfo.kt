/*
 * Groups per-method payment details, and since every field is nullable, any subset may arrive.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentTypeInfo(
    val spekInfo: SpekInfo?,
    val vtbInfo: VtbInfo?,
    val sbpInfo: SbpInfo?,
    val gazpromPayInfo: GazpromPayInfo?
)
