/*
 * Maps the unwritten-payment reply into its domain model, adding the card the caller supplies.
 */
@file:JvmName("UnwrittenPaymentResponseKt")

package ru.renremex.gorodpay.cards.data.transportcards.dto

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment

fun UnwrittenPaymentResponse.toDomain(card: TransportCard): UnwrittenPayment {
    // Positional arguments must follow the constructor's order: card, invoice id, sector.
    return UnwrittenPayment(
        card,
        invoiceId,
        sectorNumber
    )
}
