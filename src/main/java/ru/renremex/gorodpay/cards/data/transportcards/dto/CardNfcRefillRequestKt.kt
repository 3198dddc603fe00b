/*
 * Builds the NFC refill body from an NfcTariff: uid, mifare and tariffId come from the tariff, and
 * the card id, sum, payment card and recurrence flag come from the arguments.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import ru.renremex.gorodpay.cards.domain.transportcards.NfcTariff

internal fun NfcTariff.toCardNfcRefillRequest(
    cardId: String,
    sum: Int,
    paymentCardId: String?,
    allowRecurrentPayment: Boolean
) = CardNfcRefillRequest(
    uid = uid,
    mifare = mifare,
    cardId = cardId,
    sum = sum,
    paymentCardId = paymentCardId,
    tariffId = tariffId,
    allowRecurrentPayment = allowRecurrentPayment
)
