/*
 * Parcelable screen input pairing content with a card; the store factory copies both into initial
 * state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard

@Parcelize
data class NfcInformationScreenModel(
    val information: NfcInformation,
    val card: TransportCard,
) : Parcelable {

}
