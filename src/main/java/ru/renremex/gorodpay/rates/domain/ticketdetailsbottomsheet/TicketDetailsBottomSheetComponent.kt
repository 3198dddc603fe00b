/*
 * An empty marker interface that declares no members or injection targets.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

interface TicketDetailsBottomSheetComponent
