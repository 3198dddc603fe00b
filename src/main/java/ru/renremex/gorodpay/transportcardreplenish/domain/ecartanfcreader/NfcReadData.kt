/*
 * Parcelable record of an NFC read: uid and mifare strings, a HexString key and a sector index.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.HexString

@Parcelize
data class NfcReadData(
    val uid: String,
    val mifare: String,
    val key: HexString,
    val sectorIndex: Int
) : Parcelable
