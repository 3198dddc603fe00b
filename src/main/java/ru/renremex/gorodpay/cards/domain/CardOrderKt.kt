/*
 * Turns cards into CardOrder values, each with a fresh random UUID, so equal cards still get
 * distinct ids.
 */
@file:JvmName("CardOrderKt")

package ru.renremex.gorodpay.cards.domain

import java.util.UUID

fun List<Card>.toCardOrderList(): List<CardOrder> {
    return map {
        it.toCardOrder()
    }
}

fun Card.toCardOrder(): CardOrder {
    return CardOrder(
        commonId = UUID.randomUUID(),
        card = this
    )
}
