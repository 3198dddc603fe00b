/*
 * Invoice status: finished and failed flags, plus a nullable transaction id and buy time.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import java.util.Date

data class InvoiceInfo(
        val isInvoiceFinished: Boolean,
        val isInvoiceFailed: Boolean,
        val transactionId: QrCodeTransactionId?,
        val buyTime: Date?
)
