/*
 * Converts an invoice reply to InvoiceInfo. The transaction id is wrapped and the purchase time
 * formatted only when present, and a missing value stays null.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.qrcodeticket.domain.dto.InvoiceInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

internal fun QrTicketInvoiceResponse.toDomain() = InvoiceInfo(
    isInvoiceFinished,
    isInvoiceFailed,
    transactionId?.let { QrCodeTransactionId(it) },
    buyTime?.formatWithTimeZone()
)
