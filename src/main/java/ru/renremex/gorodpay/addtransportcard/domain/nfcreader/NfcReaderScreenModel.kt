/*
 * Parcelable screen arguments that pair the transport card type with the NfcReaderFlowType the
 * reader screen uses.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

@Parcelize
data class NfcReaderScreenModel(
    val cardType: TransportCardType,
    val screenFlowType: NfcReaderFlowType
) : Parcelable
