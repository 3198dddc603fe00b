/*
 * Parsed activation data; Moshi's generated adapter fails parsing when dateActivation is missing.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PrivilegeActivationDataResponse(
    val dateActivation: Date,
    val price: Double?,
)
