/*
 * Kinds of ticket accounting: per trip, by money balance, or unlimited.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

enum class AccountingTicketType {
    TRIP, // поездка
    MONEY,
    UNLIMITED // безлим
}
