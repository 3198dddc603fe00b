/*
 * Moshi model carrying the optional qrcPayload string for this payment method.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SbpInfo(
    val qrcPayload: String?
)
