/*
 * Models a parcelable ticket as either a single ticket or a from/to pair of singles with a total
 * cost, so the whole sealed hierarchy can travel between Android components.
 * Flattens tickets into single legs. A Single is kept as is, a FromTo adds its non-null from leg
 * and then its to leg, and other kinds are dropped, so the input order is preserved.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * Being sealed, a `when` over Ticket is exhaustive with only FromTo and Single; either leg of a
 * FromTo may be null.
 */
sealed interface Ticket : Parcelable {
    /**
     * @param invoiceId идентификатор заявки
     * @param cost стоимость заявки
     * @param fromTicket билет перемещения "из"
     * @param toTicket билет перемещения "в"
     */
    @Parcelize
    data class FromTo(
        override val invoiceId: InvoiceId,
        val cost: Amount,
        val fromTicket: Single?,
        val toTicket: Single?,
    ) : Ticket

    /**
     * @param invoiceId идентификатор заявки
     * @param orderId идентификатор заказа
     * @param isActive флаг активности
     * @param info дополнительная информация
     */
    @Parcelize
    data class Single(
        override val invoiceId: InvoiceId,
        val orderId: OrderId,
        val isActive: Boolean = false,
        val info: TicketInfo,
    ) : Ticket

    /**
     * Declared on both variants; a FromTo's nested Singles carry their own invoiceId, which
     * nothing here forces to match.
     */
    val invoiceId: InvoiceId
}

fun List<Ticket>.toSingleTickets(): List<Ticket.Single> {
    return buildList {
        for (value in this@toSingleTickets) {
            when (value) {
                is Ticket.Single -> add(value)
                is Ticket.FromTo -> {
                    value.fromTicket?.let { add(it) }
                    value.toTicket?.let { add(it) }
                }
                else -> {}
            }
        }
    }
}
