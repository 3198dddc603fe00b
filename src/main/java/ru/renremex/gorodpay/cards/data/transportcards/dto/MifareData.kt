/*
 * Pairs an integer number with hex-encoded data, read from the JSON fields number and data; both
 * fields are required.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.core.domain.source.datasource.HexString

@JsonClass(generateAdapter = true)
data class MifareData(
    @Json(name = "number")
    val number: Int,
    @Json(name = "data")
    val data: HexString,
)
