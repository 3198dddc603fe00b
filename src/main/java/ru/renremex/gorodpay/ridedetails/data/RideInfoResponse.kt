/*
 * Describes the JSON body of one ride's details, decoded by a Moshi-generated adapter and turned
 * into the domain RideInfo by toFlowModel. Three JSON keys differ from the property names:
 * summaPay, checkIn and checkOut.
 */
package ru.renremex.gorodpay.ridedetails.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.core.data.api.dashboard.PaymentStatusType
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
data class RideInfoResponse(
    val transportType: TransportType,
    val transportTypeName: String?,
    val displayRouteName: String?,
    @Json(name = "summaPay")
    val cost: Amount = Amount(),
    val paymentStatus: PaymentStatusType,
    val routeName: String?,
    val maskedCard: String?,
    val cardType: CardType?,
    val payDate: Date?,
    val tripDate: Date?,
    val carrierNameWithMunicipality: String?,
    val ticketSerial: String?,
    val ticketNumber: String?,
    val ticketId: String?,
    @Json(name = "checkIn")
    val entranceStation: String?,
    @Json(name = "checkOut")
    val exitStation: String?,
    val ticketTypeName: String?,
    val hasBill: Boolean,
    val dbsProgram: String?,
    val aggregationId: Long?
)
