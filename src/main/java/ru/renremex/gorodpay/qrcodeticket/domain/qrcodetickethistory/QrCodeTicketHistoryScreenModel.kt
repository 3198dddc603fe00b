package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrCodeTicketHistoryScreenModel(
    val cardId: String
) : Parcelable
