/*
 * Maps the NFC card check reply and its invoice entries into domain objects. Card identification
 * data is passed down to every tariff entry, and absent lists are replaced with empty ones.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import ru.renremex.gorodpay.cards.domain.transportcards.NfcRefillStatus
import ru.renremex.gorodpay.cards.domain.transportcards.NfcTariff
import ru.renremex.gorodpay.cards.domain.transportcards.ReservedInvoice
import ru.renremex.gorodpay.cards.domain.transportcards.UnwritedInvoice
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.HexString

/**
 * Sums use integer division by 100, so any remainder is dropped: a value of 1550 becomes
 * Amount(15).
 */
internal fun UnwritedInvoiceResponse.toDomain() = UnwritedInvoice(
    invoiceId = invoiceId,
    sum = Amount(sum.value.toInt() / 100),
    isWritable = isWritable
)

internal fun ReserveInvoiceResponse.toDomain() = ReservedInvoice(
    invoiceId = invoiceId,
    sum = Amount(sum.value.toInt() / 100)
)


/**
 * Only the first reserve invoice and the first unwrited invoice are kept. Later list entries are
 * ignored.
 */
internal fun CheckCardNfcResponse.toDomain(
    transportCardType: TransportCardType,
    uid: String,
    mifare: String,
    key: HexString,
    sectorIndex: Int
): NfcRefillStatus =
    NfcRefillStatus(
        currentTariffs = currentCardRefill
            ?.toNfcTariff(transportCardType, uid, mifare, key, sectorIndex)
            ?.let { listOf<NfcTariff>(it) }
            ?: emptyList(),
        availableTariffs = availableCardRefill
            ?.map {
                // Every available refill entry receives the same card type, uid, mifare, key and
                // sector index as the current entry.
                it.toNfcTariff(transportCardType, uid, mifare, key, sectorIndex)
            } ?: emptyList(),
        description = cardMessage,
        reserveAmount = reserveInfo?.totalSum,
        reservedInvoice = reserveInfo?.invoices?.firstOrNull()?.toDomain(),
        unwritedInvoice = unwritedInvoices?.firstOrNull()?.toDomain()
    )
