/*
 * Parcelable flows the NFC reader screen can run in.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class NfcReaderFlowType : Parcelable {
    FROM_REGISTRATION,
    DEFAULT
}
