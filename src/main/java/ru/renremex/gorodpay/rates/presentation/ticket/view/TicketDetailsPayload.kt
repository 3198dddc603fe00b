/*
 * Markers passed from the diff callback to the view's partial bind.
 */
package ru.renremex.gorodpay.rates.presentation.ticket.view

sealed class TicketDetailsPayload {

    object RateActivationDateIndexChanged : TicketDetailsPayload()

    object RateActivationDateStateChanged : TicketDetailsPayload()
}
