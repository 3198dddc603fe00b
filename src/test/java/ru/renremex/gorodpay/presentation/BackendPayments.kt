/*
 * The tests' one way to settle a payment on the stand-in backend, standing for the bank: code in
 * the backend's package (among the app's tests only, see Ledger) marks a ledger entry paid, or
 * declined as a bank declines it. The backend applies its effect (the top-up, the ticket, the card)
 * on its next request.
 */
package ru.renremex.gorodpay.stubs.backend

/** Marks paid the one unpaid invoice whose purpose holds the given text; the entry paid. */
fun BackendServer.payInvoice(purposePart: String): Ledger.Entry {
    val entry = ledger.entries().singleOrNull { !it.isPaid && !it.isFailed && purposePart in it.purpose }
        ?: error("no single unpaid invoice for \"$purposePart\": ${ledger.entries().map { it.purpose }}")
    check(ledger.markPaid(entry.invoiceId))
    return entry
}

/** Marks declined by the bank the one unpaid invoice whose purpose holds the given text; the entry declined. */
fun BackendServer.declineInvoice(purposePart: String): Ledger.Entry {
    val entry = ledger.entries().singleOrNull { !it.isPaid && !it.isFailed && purposePart in it.purpose }
        ?: error("no single unpaid invoice for \"$purposePart\": ${ledger.entries().map { it.purpose }}")
    check(ledger.markFailed(entry.invoiceId))
    return entry
}
