/*
 * Data class with an optional payUrl, so equality compares the URL value.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VtbInfo(
    val payUrl: String?
)
