/*
 * Bundles an invoice id, the payment-type options and the retry settings, each nullable in JSON.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPurchaseInfoResponse(
    val invoiceId: String?,
    val paymentTypeInfo: PaymentTypeInfoResponse?,
    val awaitOptions: AwaitOptions?,
)
