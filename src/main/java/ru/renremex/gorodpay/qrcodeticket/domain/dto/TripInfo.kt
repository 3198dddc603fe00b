/*
 * Immutable trip details: route id and name, price as an Amount, and optional ticket type and
 * carrier name. It is Parcelable so it can go into a Parcel or Bundle.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@Parcelize
data class TripInfo(
        val routeId: String,
        val routeName: String,
        val price: Amount,
        val ticketType: String?,
        val carrierName: String?
) : Parcelable
