/*
 * Pairs a card id with its card type as one value-equality key.
 */
package ru.renremex.gorodpay.rates.domain.main.dto

data class PrepayTicketsKey(
    val cardId: String,
    val cardType: String,
)
