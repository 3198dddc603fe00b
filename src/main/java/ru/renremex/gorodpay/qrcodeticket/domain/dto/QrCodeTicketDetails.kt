/*
 * Holds one QR-code ticket's details as an immutable value that Parcelize lets Android write to
 * and read from a Parcel.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * Parcelize builds the Parcel code from the constructor, so every property, including the nullable
 * ticketId and the Amount price, must be parcelable.
 */
@Parcelize
data class QrCodeTicketDetails(
    val ticketId: QrCodeTicketId?,
    val isActive: Boolean,
    val paymentDate: Date,
    val routeId: String,
    val routeName: String,
    val carrierName: String,
    val vehicleName: String,
    val type: String,
    val price: Amount
) : Parcelable
