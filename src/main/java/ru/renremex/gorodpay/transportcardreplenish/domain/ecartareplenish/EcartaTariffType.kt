/*
 * The two values the screen's selected tariff type can take.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

enum class EcartaTariffType {
    Wallet,
    Ticket,
}
