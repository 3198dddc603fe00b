/*
 * Bundles the transport card, its balance (which may be null), the refill status and the NFC read
 * result into one Parcelable value; EcartaRefillStatusStoreFactory builds the store's first state
 * from it when no saved state exists.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.NfcRefillStatus
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.NfcReadData

@Parcelize
data class EcartaRefillStatusScreenModel(
    val transportCard: TransportCard,
    val transportCardBalance: Amount?,
    val refillStatus: NfcRefillStatus,
    val nfcReadData: NfcReadData
) : Parcelable
