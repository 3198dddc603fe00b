/*
 * Card payment systems, each paired with its name as a single camel-case string in originalName.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

enum class BankCardFlowType(val originalName: String) {
    UNCERTAIN("Uncertain"),
    MIR("Mir"),
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMERICAN_EXPRESS("AmericanExpress"),
    DISCOVER("Discover"),
    JCB("JCB"),
    DINERS_CLUB("DinersClub"),
    MAESTRO("Maestro"),
    CHINA_UNION_PAY("ChinaUnionPay")
}
