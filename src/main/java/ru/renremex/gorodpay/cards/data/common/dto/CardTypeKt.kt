/*
 * Translates the data-layer CardType into the domain BankCardFlowType constant of the same name,
 * so domain code does not depend on the Moshi enum. The when has no else branch, so a new CardType
 * constant will not compile until it is mapped here.
 */
@file:JvmName("CardTypeKt")

package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType

fun CardType.toFlowType(): BankCardFlowType = when (this) {
    CardType.UNCERTAIN -> BankCardFlowType.UNCERTAIN
    CardType.MIR -> BankCardFlowType.MIR
    CardType.VISA -> BankCardFlowType.VISA
    CardType.MASTERCARD -> BankCardFlowType.MASTERCARD
    CardType.AMERICAN_EXPRESS -> BankCardFlowType.AMERICAN_EXPRESS
    CardType.DISCOVER -> BankCardFlowType.DISCOVER
    CardType.JCB -> BankCardFlowType.JCB
    CardType.DINERS_CLUB -> BankCardFlowType.DINERS_CLUB
    CardType.MAESTRO -> BankCardFlowType.MAESTRO
    CardType.CHINA_UNION_PAY -> BankCardFlowType.CHINA_UNION_PAY
}
