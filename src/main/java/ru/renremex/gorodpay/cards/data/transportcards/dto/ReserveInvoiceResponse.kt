/*
 * One reserved invoice: its id and Amount, both required, with keys taken from property names.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
class ReserveInvoiceResponse(
    val invoiceId: String,
    val sum: Amount
)
