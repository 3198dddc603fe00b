/*
 * Carries the key for one sector. The JSON field sector maps to number, the key is hex-encoded,
 * and a missing keyType leaves it null.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.core.domain.source.datasource.HexString

@JsonClass(generateAdapter = true)
data class MifareKeyResponse(
    @Json(name = "sector")
    val number: Int,
    @Json(name = "key")
    val key: HexString,
    @Json(name = "keyType")
    val keyType: KeyType?,
)
