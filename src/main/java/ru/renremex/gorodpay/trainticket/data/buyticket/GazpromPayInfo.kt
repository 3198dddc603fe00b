/*
 * Moshi model carrying an optional deep link for this payment method.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GazpromPayInfo(
    val deepLink: String?
)
