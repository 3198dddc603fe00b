package ru.renremex.gorodpay.trainticket.domain.buyticket

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

/**
 * Исходные данные экрана покупки билетов: билеты туда и обратно, их поставщики и e-mail.
 */
@Parcelize
data class BuyTicketScreenModel(
    val toBuyInfo: TicketInfo,
    val backBuyInfo: TicketInfo?,
    val toTicketProvider: String,
    val backTicketProvider: String?,
    val isBackTicketAvailable: Boolean,
    val email: String
) : Parcelable
