/*
 * Currencies with the display sign and decimal places that Amount formatting uses.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

enum class Currency(val currencySign: String, val fractionDigits: Int) {
    RUB("₽", 2)
}
