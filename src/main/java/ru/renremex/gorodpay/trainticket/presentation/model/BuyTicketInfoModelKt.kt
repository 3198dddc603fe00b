/*
 * Maps a domain TicketInfo into a BuyTicketInfoModel by formatting its dates, times, duration,
 * train label and price into ResourceStrings. Nothing is looked up here; the output is built only
 * from the receiver's fields and the isToBackConfirm flag.
 */
@file:JvmName("BuyTicketInfoModelKt")

package ru.renremex.gorodpay.trainticket.presentation.model

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType

/**
 * The route becomes an empty Raw string unless both fromStation and toStation are present. A null
 * result from date or time formatting also falls back to an empty string.
 */
fun TicketInfo.toBuyTicketInfoModel(isToBackConfirm: Boolean = false): BuyTicketInfoModel = BuyTicketInfoModel(
    routeName = stationInfo.fromStation?.let { fromStation ->
        stationInfo.toStation?.let { toStation ->
            ResourceString.DoubleMask(
                resId = R.string.timetable_from_to,
                firstArg = fromStation.name,
                secondArg = toStation.name,
            )
        }
    } ?: ResourceString.Raw(""),
    dateInterval = ResourceString.Raw(
        dispatchDate.toCustomFormat(
            pattern = "d MMM yyyy",
            useShortRuMonth = true
        ).orEmpty()
    ),
    departureTime = ResourceString.Raw(dispatchTime.toCustomFormat("HH:mm").orEmpty()),
    arrivalTime = ResourceString.Raw(arrivalTime.toCustomFormat("HH:mm").orEmpty()),
    onWayTime = onWayTime?.takeIf { it.hour == 0 }?.let {
        // Durations under an hour use the minutes-only template, so 0h45 gives Mask(45).
        ResourceString.Mask(R.string.timetable_on_the_way_minutes, it.minute)
    } ?: onWayTime?.let {
        // Any other non-null duration uses both values, so 1h05 gives DoubleMask(1, 5); a null
        // onWayTime stays null.
        ResourceString.DoubleMask(R.string.timetable_on_the_way_hour_minutes, it.hour, it.minute)
    },
    trainName = ResourceString.Mask(R.string.buy_train_ticket_train_type, buildString {
        // With a carrier the label reads "carrier | label number | type"; without one, the first
        // segment and its separator are omitted.
        carrier?.let {
            append(it)
            append(" | ")
        }
        append(TRAINE).append(" ").append(trainNumber)
        append(" | ")
        append(trainType.typeName)
    }),
    textToHighlight = when (trainType) {
        // Only these two train types return a highlight text, and it equals the type name already
        // appended to trainName.
        TrainType.LastochkaTrain, TrainType.FinistTrain -> trainType.typeName
        else -> null
    },
    ticketType = ResourceString.Mask(R.string.buy_train_ticket_ticket_type, ticketType),
    price = price.spacedCurrencyValueString.let { ResourceString.Raw(it) },
    isToBackConfirm = isToBackConfirm,
)

/**
 * This label always precedes the train number in trainName.
 */
private const val TRAINE = "Электричка"
