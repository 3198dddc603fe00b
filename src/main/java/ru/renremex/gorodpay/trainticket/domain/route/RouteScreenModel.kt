/*
 * Parcelable holder of route ticket info, an optional provider string and a buy-flow flag, written
 * to an Android Parcel.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

@Parcelize
data class RouteScreenModel(
    val routeInfo: TicketInfo,
    val provider: String?,
    val isBuyFlow: Boolean,
): Parcelable
