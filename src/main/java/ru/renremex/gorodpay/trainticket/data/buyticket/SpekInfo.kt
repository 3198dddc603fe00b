/*
 * Moshi model carrying an optional payment URL for this method.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpekInfo(
    val payUrl: String?
)
