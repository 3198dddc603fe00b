/*
 * Stand-in backend: the billing ledger. Every payment the stand-in asks for (a card top-up, a
 * ticket, a QR or train ticket, a debt, a card binding) is an invoice entered here as unpaid, and
 * the server answers its status from this ledger. There is no acquiring or bank behind it, so
 * nothing over HTTP and no setting ever marks an entry paid: only code in this package may (a test
 * helper placed in the same package among the tests), through the package-private markPaid and
 * markFailed. The server settles an entry that turned paid on its next request: the top-up lands
 * on the card, the ticket is issued, and so on.
 */
package ru.renremex.gorodpay.stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Ledger {

    /**
     * One payment: its invoice id, the amount asked in kopecks, what it is for and whether the payer
     * allowed the card to be charged again later without asking (recurrent payments).
     */
    public static final class Entry {
        public final String invoiceId;
        public final long amountKopecks;
        public final String purpose;
        public final boolean recurrent;
        volatile boolean paid;
        volatile boolean failed;

        Entry(String invoiceId, long amountKopecks, String purpose, boolean recurrent) {
            this.invoiceId = invoiceId;
            this.amountKopecks = amountKopecks;
            this.purpose = purpose;
            this.recurrent = recurrent;
        }

        public boolean isPaid() {
            return paid;
        }

        public boolean isFailed() {
            return failed;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    Entry open(String invoiceId, long amountKopecks, String purpose, boolean recurrent) {
        Entry entry = new Entry(invoiceId, amountKopecks, purpose, recurrent);
        entries.put(invoiceId, entry);
        return entry;
    }

    /** The entry of an invoice, or null when this ledger never saw it. */
    public Entry get(String invoiceId) {
        return invoiceId == null ? null : entries.get(invoiceId);
    }

    /** Every entry, paid or not, for a reader that wants to find an invoice by its purpose. */
    public List<Entry> entries() {
        return new ArrayList<>(entries.values());
    }

    /** Marks a payment as paid; only code in this package (a test helper) calls it. */
    boolean markPaid(String invoiceId) {
        Entry entry = entries.get(invoiceId);
        if (entry == null || entry.failed) return false;
        entry.paid = true;
        return true;
    }

    /** Marks a payment as failed (declined by the bank); only code in this package calls it. */
    boolean markFailed(String invoiceId) {
        Entry entry = entries.get(invoiceId);
        if (entry == null || entry.paid) return false;
        entry.failed = true;
        return true;
    }
}
