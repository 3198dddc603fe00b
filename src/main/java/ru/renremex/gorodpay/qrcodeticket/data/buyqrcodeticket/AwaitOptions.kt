/*
 * Holds the optional retry count and interval sent in a purchase reply.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AwaitOptions(
    val retryCount: Int,
    val retryInterval: Int
)
