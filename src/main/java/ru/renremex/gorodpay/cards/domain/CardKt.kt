/*
 * Maps transport-card type strings to replenishment flows, and cards to string type labels. Also
 * converts a BankCard to a ShortBankCard. JvmName fixes the Java facade class name to CardKt.
 */
@file:JvmName("CardKt")

package ru.renremex.gorodpay.cards.domain

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isAngarskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isEcartaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isMurmanskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard

/**
 * The checks run in order, so Troika wins first. Ecarta, Angarsk or Murmansk give ECARTA. Null or
 * any unmatched string falls through to UNIFIED.
 */
fun TransportCardType?.toReplenishFlow() =
    if (this?.isTroikaTransportCard() == true) {
        TransportCardReplenishSetting.ReplenishFlowType.TROIKA
    } else if (this?.isEcartaTransportCard() == true ||
        this?.isAngarskTransportCard() == true ||
        this?.isMurmanskTransportCard() == true
    ) {
        TransportCardReplenishSetting.ReplenishFlowType.ECARTA
    } else {
        TransportCardReplenishSetting.ReplenishFlowType.UNIFIED
    }

fun List<Card>.hasTroikaTransportCard(): Boolean {
    // Only TransportCard entries are tested, BankCards never match, and an empty list gives false.
    return this.any { card ->
        card is TransportCard && card.type.isTroikaTransportCard()
    }
}

/**
 * A BankCard splits on isLocalCard, a TransportCard gives its own label, and null gives "Unknown".
 */
fun Card?.toCardType() =
    if (this is BankCard) {
        if (!isLocalCard){
            "TravelCard"
        } else {
            "LocalCard"
        }
    } else if (this is TransportCard) {
        "TransportCard"
    } else {
        "Unknown"
    }

fun BankCard.toShortBankCard(): ShortBankCard {
    // Arguments are positional, so their order must match ShortBankCard's constructor. Tickets,
    // summary, debt and the stop-list flags are dropped.
    return ShortBankCard(
        id,
        name,
        cardInfo,
        isVirtualCard,
        isLocalCard,
        localCardNumber,
        localCardRegistrationNumber,
        localCardImageUrl
    )
}

/**
 * Uses the same labels that toCardType gives a BankCard.
 */
fun ShortBankCard.toBankCardType() = if (isLocalCard) "LocalCard" else "TravelCard"
