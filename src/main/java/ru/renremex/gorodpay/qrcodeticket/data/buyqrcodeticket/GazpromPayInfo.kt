/*
 * Provider-specific payment data that holds only an optional deep link.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GazpromPayInfo(
    val deepLink: String?
)
