/*
 * Moshi model carrying an optional payment URL, null when the field is absent.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpekInfo(
    val payUrl: String?
)
