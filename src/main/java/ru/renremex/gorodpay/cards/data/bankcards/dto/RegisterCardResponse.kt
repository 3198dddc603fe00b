/*
 * Moshi-parsed card registration reply with an optional invoice id and registration URL.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterCardResponse(
    val invoiceId: String?,
    val registerUrl: String?
)
