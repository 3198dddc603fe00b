/*
 * Flattens tickets into single legs. A Single is kept as is, a FromTo adds its non-null from leg
 * and then its to leg, and other kinds are dropped, so the input order is preserved.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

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
