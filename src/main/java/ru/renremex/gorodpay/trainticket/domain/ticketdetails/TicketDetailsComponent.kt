/*
 * Declares an empty marker interface with no members of its own.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

interface TicketDetailsComponent
