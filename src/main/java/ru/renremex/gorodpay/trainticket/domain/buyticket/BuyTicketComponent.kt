/*
 * Declares an interface with no members, so it adds no behaviour of its own.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

interface BuyTicketComponent
