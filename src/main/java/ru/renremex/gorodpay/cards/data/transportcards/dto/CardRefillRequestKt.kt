/*
 * Builds refill requests from either tariff type. Each builder copies the tariff's ticketId and
 * tariffId and takes the card, sum, payment card and options from the caller.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import java.util.Date
import ru.renremex.gorodpay.cards.domain.transportcards.DefaultTariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff

/**
 * activationDate and email default to null. allowRecurrentPayment has no default, so every caller
 * must state it.
 */
fun DefaultTariff.toCardRefillRequest(
    cardId: String,
    sum: Int,
    paymentCardId: String?,
    activationDate: Date? = null,
    email: String? = null,
    allowRecurrentPayment: Boolean) = CardRefillRequest(
    cardId = cardId,
    sum = sum,
    ticketId = ticketId,
    paymentCardId = paymentCardId,
    tariffId = tariffId,
    activationDate = activationDate,
    email = email,
    allowRecurrentPayment = allowRecurrentPayment)

/**
 * Same mapping as the DefaultTariff builder, but ticketId and tariffId are read from the
 * TypedTariff receiver.
 */
fun TypedTariff.toCardRefillRequest(
    cardId: String,
    sum: Int,
    paymentCardId: String?,
    activationDate: Date? = null,
    email: String? = null,
    allowRecurrentPayment: Boolean
) = CardRefillRequest(
    cardId = cardId,
    sum = sum,
    ticketId = ticketId,
    paymentCardId = paymentCardId,
    tariffId = tariffId,
    activationDate = activationDate,
    email = email,
    allowRecurrentPayment = allowRecurrentPayment)
