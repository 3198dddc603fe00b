/*
 * Moshi invoice model; only payStatus is non-null, so a reply without it fails to parse.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InvoiceResponse(
    val invoiceId: String?,
    val payStatus: String,
    val paymentTypeInfo: PaymentTypeInfoResponse?,
    val awaitOptions: AwaitOptions?,
)
