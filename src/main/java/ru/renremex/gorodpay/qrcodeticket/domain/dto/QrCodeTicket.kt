/*
 * Parcelable ticket record with a required payment date and a nullable transaction id and route
 * name.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrCodeTicket(
        val transactionId: QrCodeTransactionId?,
        val paymentDate: Date,
        val routeName: String?
) : Parcelable
