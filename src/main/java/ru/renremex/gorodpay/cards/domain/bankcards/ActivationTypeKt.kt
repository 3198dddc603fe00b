/*
 * Tells which activation types carry no activation date: SALE and TRIP only.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

fun ActivationType.isTypeWithoutActivationDate() = when (this) {
    ActivationType.SALE, ActivationType.TRIP -> true
    else -> false
}
