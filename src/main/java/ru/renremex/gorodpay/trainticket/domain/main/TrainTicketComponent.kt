/*
 * Declares an empty interface with no members or behaviour of its own.
 */
package ru.renremex.gorodpay.trainticket.domain.main

interface TrainTicketComponent
