/*
 * Turns a RideInfo into the ordered rows of the ride details list. Most rows go through
 * toRideDetailItem, which yields null for missing or blank values, and listOfNotNull then drops
 * those gaps so only filled rows reach the list.
 */
@file:JvmName("RideDetailItemKt")

package ru.renremex.gorodpay.ridedetails.presentation.details.models

import ru.renremex.gorodpay.cards.domain.bankcards.toCapitalizedName
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.domain.details.dto.RideInfo

fun RideInfo.toRideDetailItemsList(): List<RideDetailItem> {
    // The card row joins the capitalized type and the masked number with a non-breaking space so
    // they stay on one line; a null number leaves just the type and that space.
    val cardType = this.cardType.toCapitalizedName()
    val maskedCard = this.maskedCard?.toMaskedPanGpb()
    // Argument order is the display order; null entries are removed, not replaced.
    return listOfNotNull(
        "$cardType\u00a0${maskedCard ?: ""}".toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_card_title)
        ),
        cost.spacedCurrencyValueString.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_sum)
        ),
        transportTypeAndRouteNumber.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_transport)
        ),
        carrierNameWithMunicipality.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_carrier_title)
        ),
        ticketTypeName.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_ticket_type_title)
        ),
        ticketSerial.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_ticket_serial_title)
        ),
        ticketNumber.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_ticket_number_title)
        ),
        tripDate?.let {
            // Date rows bypass toRideDetailItem, so when formatting returns null the row still
            // appears with empty text instead of being skipped.
            RideDetailItem(
                title = ResourceString.Res(R.string.ride_details_trip_date_title),
                text = ResourceString.Raw(
                    it.toCustomFormat("d MMMM yyyy, HH:mm") ?: ""
                )
            )
        },
        payDate?.let {
            // Same pattern as the trip date: a null payDate drops the row, while a null format
            // result keeps it with empty text.
            RideDetailItem(
                title = ResourceString.Res(R.string.ride_details_pay_date_title),
                text = ResourceString.Raw(
                    it.toCustomFormat("d MMMM yyyy, HH:mm") ?: ""
                )
            )
        },
        entranceStation.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_entrance_stop_title)
        ),
        exitStation.toRideDetailItem(
            title = ResourceString.Res(R.string.ride_details_exit_stop_title)
        )
    )
}

// Returns null for null or blank text so the row is skipped
fun String?.toRideDetailItem(title: ResourceString): RideDetailItem? {
    // For example, "  " yields null, while " 12 " gives a row with the untrimmed text " 12 ".
    return this?.takeIf { !it.isBlank() }?.let {
        RideDetailItem(title, ResourceString.Raw(it))
    }
}
