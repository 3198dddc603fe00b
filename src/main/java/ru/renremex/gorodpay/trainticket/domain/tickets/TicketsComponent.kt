/*
 * Empty marker interface naming the tickets feature component; it declares no members.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

interface TicketsComponent
