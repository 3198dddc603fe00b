/*
 * Plain holder of an invoice id, its Amount and an isWritable flag.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

class UnwritedInvoiceResponse(
    val invoiceId: String,
    val sum: Amount,
    val isWritable: Boolean
)
