/*
 * Parcelable key pairing a QR provider with an optional card filter, from and to date strings and
 * transport type codes; omitted fields default to null or an empty list.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider

@Parcelize
data class HistoryKey(
        val qrProvider: QrProvider,
        val filterCard: String? = null,
        val fromDate: String? = null,
        val toDate: String? = null,
        val transportTypes: List<Int> = emptyList()
) : Parcelable
