/*
 * Rules with branches that the train screens rest on: how the backend's train and wagon types
 * become domain values, and how a timetable row picks its countdown, travel time and stations
 * texts and its selection.
 */
package ru.renremex.gorodpay.trainticket

import android.content.Context
import java.math.BigDecimal
import java.time.LocalTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.trainticket.data.toTrainTypeDomain
import ru.renremex.gorodpay.trainticket.data.toWagonTypeDomain
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType
import ru.renremex.gorodpay.trainticket.domain.dto.WagonType
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.toTimeTableItem

@RunWith(RobolectricTestRunner::class)
class TrainTicketRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun buyTicket(
        timeBeforeArrival: LocalTime? = null,
        daysBeforeArrival: Int? = null,
        onWayTime: LocalTime? = null,
        toStation: Station? = Station(StationId("2"), "Подольск"),
    ) = BuyTicket(
        info = TicketInfo(
            stationInfo = StationInfo(Station(StationId("1"), "Москва"), toStation),
            dispatchDate = Date(0),
            dispatchTime = LocalTime.of(8, 5),
            arrivalTime = LocalTime.of(9, 10),
            price = Amount(BigDecimal("120")),
            trainType = TrainType.LastochkaTrain,
            trainNumber = "7012",
            ticketType = "Полный",
            wagonType = WagonType.Sedentary,
            onWayTime = onWayTime,
            isOutdated = false,
        ),
        timeBeforeArrival = timeBeforeArrival,
        daysBeforeArrival = daysBeforeArrival,
        fromStationFullName = "Москва",
        toStationFullName = "Подольск",
        provider = "Cppk",
    )

    @Test
    fun backendTypesFallBackToUnknownWagonAndCommonTrain() {
        assertEquals(TrainType.FinistTrain, "FinistTrain".toTrainTypeDomain())
        assertEquals(TrainType.CommonTrain, "lastochkatrain".toTrainTypeDomain())
        assertEquals(WagonType.ReservedSeat, "ReservedSeat".toWagonTypeDomain())
        assertEquals(WagonType.Unknown, null.toWagonTypeDomain())
    }

    @Test
    fun countdownUsesDaysFirstThenHoursAndMinutesThenMinutesOnly() {
        fun countdown(ticket: BuyTicket) =
            ticket.toTimeTableItem(null).timeTableItemData.willArriveIn?.getString(context)

        assertEquals("Через 2 дня", countdown(buyTicket(LocalTime.of(1, 5), daysBeforeArrival = 2)))
        assertEquals("Через 1 ч 5 мин", countdown(buyTicket(LocalTime.of(1, 5))))
        assertEquals("Через 40 мин", countdown(buyTicket(LocalTime.of(0, 40))))
        assertNull(countdown(buyTicket()))
    }

    @Test
    fun rowShowsTravelTimeAndStationsOnlyWhenKnownAndIsSelectedById() {
        val ticket = buyTicket(onWayTime = LocalTime.of(0, 45))
        val data = ticket.toTimeTableItem(null).timeTableItemData
        assertEquals("45 мин в пути", data.onWayTime?.getString(context))
        assertEquals("Москва — Подольск", data.name.getString(context))
        assertEquals("08:05" to "09:10", data.dispatchTime.getString(context) to data.arrivalTime.getString(context))

        val longTrip = buyTicket(onWayTime = LocalTime.of(2, 10), toStation = null)
            .toTimeTableItem(null).timeTableItemData
        assertEquals("2 ч 10 мин в пути", longTrip.onWayTime?.getString(context))
        assertEquals("", longTrip.name.getString(context))
        assertNull(buyTicket().toTimeTableItem(null).timeTableItemData.onWayTime)

        // The selection compares ids, so another instance of the same ticket marks the row.
        assertTrue(ticket.toTimeTableItem(ticket.copy(timeBeforeArrival = LocalTime.NOON)).isSelected)
        assertFalse(ticket.toTimeTableItem(buyTicket()).isSelected)
    }
}
