/*
 * Carries a single nullable status string decoded from JSON.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInvoiceInfoResponse(
    val status: String?
)
