/*
 * File-private ruble sign; Currency.RUB declares the same sign itself.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

private const val RUB_SIGN = "₽"
