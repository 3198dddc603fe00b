/*
 * Converts a timetable response into domain tickets, one per train with wagons, checking each against the
 * current Moscow wall-clock time. That single moment drives three values: whether departure has
 * passed, the days remaining, and the time left until departure.
 */
@file:JvmName("TimeTableResponseKt")

package ru.renremex.gorodpay.trainticket.data.timetable

import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.utils.dateutils.toLocalDate
import ru.renremex.gorodpay.core.domain.utils.dateutils.toLocalDateTime
import ru.renremex.gorodpay.core.domain.utils.dateutils.toLocalTime
import ru.renremex.gorodpay.trainticket.data.toTrainTypeDomain
import ru.renremex.gorodpay.trainticket.data.toWagonTypeDomain
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

fun TimeTableResponse.toDomain(): List<BuyTicket> {
    // Taken once, so every train in the response is compared with the same moment.
    val now = ZonedDateTime.now(ZoneId.of("Europe/Moscow")).toLocalDateTime()
    return trains?.filter { it.wagons.isNotEmpty() }?.map {
        // Departure time of day, reduced by now's time of day to get timeToLeave: a 14:30
        // departure at 12:00 gives 02:30.
        val time = it.departureDateTime.toLocalTime()
        // Departure date; daysLeft keeps only positive day counts from today, so departing on the
        // 12th with today the 10th gives 2, and the same day gives null.
        val date = it.departureDateTime.toLocalDate()
        // True once departure lies before now; it sets isOutdated and leaves timeToLeave null.
        val isUnableBuyFromEnd = now.isAfter(it.departureDateTime.toLocalDateTime())

        // Price comes from the first wagon's maxPrice via its decimal string, and the wagon type
        // from the first wagon when present.
        BuyTicket(
            info = TicketInfo(
                stationInfo = StationInfo(
                    fromStation = Station(
                        StationId(it.originNode.id),
                        it.originTrainName
                    ),
                    toStation = Station(
                        StationId(it.destinationNode.id),
                        it.destinationTrainName
                    )
                ),
                dispatchDate = it.localDepartureDateTime,
                dispatchTime = it.localDepartureDateTime.toLocalTime()!!,
                arrivalTime = it.localArrivalDateTime.toLocalTime()!!,
                price = Amount(it.wagons.first().maxPrice.toString().toBigDecimal()),
                trainType = it.trainType.toTrainTypeDomain(),
                trainNumber = it.trainNumber,
                ticketType = it.ticketTypeName,
                carrier = it.carrierName,
                wagonType = it.wagons.firstOrNull()?.wagonType.toWagonTypeDomain(),
                onWayTime = if (it.tripDurationInMinutes > 0 && it.tripDurationInMinutes < 24 * 60) {
                    // Minutes become a time of day, so 150 minutes is 9000 seconds, shown as
                    // 02:30; zero or less, or a day or more, gives no duration.
                    LocalTime.ofSecondOfDay(it.tripDurationInMinutes * 60L)
                } else null,
                departureMoscowDateTime = it.departureDateTime.toLocalDateTime(),
                isOutdated = isUnableBuyFromEnd
            ),
            // if date is in future
            daysBeforeArrival = now.toLocalDate().until(date, ChronoUnit.DAYS).toInt().takeIf { it > 0 },
            fromStationFullName = it.originNode.name,
            toStationFullName = it.destinationNode.name,
            provider = it.provider,
            timeBeforeArrival = if (!isUnableBuyFromEnd) time.minusNanos(now.toLocalTime().toNanoOfDay()) else null
        )
    } ?: listOf()
}
