/*
 * Parcelable launch arguments for the details screen: the transaction id and the fromBuyQrFlow
 * flag, both read by the store factory to seed the first State.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

@Parcelize
data class QrCodeTicketDetailsScreenModel(
    private val _transactionId: Parcelable,
    val fromBuyQrFlow: Boolean
): Parcelable {
    /**
     * Not parcelled. It is recomputed from _transactionId on every construction, so _transactionId
     * must be a QrCodeTransactionId or construction throws ClassCastException.
     */
    @IgnoredOnParcel
    val transactionId: QrCodeTransactionId = _transactionId as QrCodeTransactionId
}
