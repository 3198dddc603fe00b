/*
 * Moshi-serialized pair of a retry count and a retry interval; units are not stated here.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AwaitOptions(
    val retryCount: Int,
    val retryInterval: Int
)
