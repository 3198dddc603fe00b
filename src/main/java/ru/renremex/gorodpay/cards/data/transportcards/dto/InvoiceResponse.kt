/*
 * Parses an invoice id and status string and derives two flags from exact, case-sensitive status
 * matches. Any other status leaves both flags false, and both are computed once at construction.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InvoiceResponse(val id: String, val status: String) {

    /**
     * Инвойс в статусе BankPr, TpsSynced или Finished
     */
    val isInvoiceFinished: Boolean =
        status == "BankPr" || status == "TpsSynced" || status == "Finished"

    /**
     * Инвойс в статусе PaymentFail
     */
    val isInvoiceFailed: Boolean =
        status == "PaymentFail"
}
