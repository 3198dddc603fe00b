/*
 * Declares a private string constant for use inside this file.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails

private const val RZD_TICKET_RECEIPT = "rzd"
