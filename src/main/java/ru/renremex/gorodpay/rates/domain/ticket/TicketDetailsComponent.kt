/*
 * Declares an empty marker interface with no members or supertypes.
 */
package ru.renremex.gorodpay.rates.domain.ticket

interface TicketDetailsComponent
