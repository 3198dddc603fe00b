/*
 * Rules with branches that the train screens rest on: how the backend's train and wagon types
 * become domain values, and how a timetable row picks its countdown, travel time and stations
 * texts and its selection; the timetable's day chips, a timetable row's price (its first wagon's)
 * and whether it can still be bought, the timetable kept when a train has no wagons or runs a day
 * or more, and a bought ticket's price and validity (to the day after it leaves).
 */
package ru.renremex.gorodpay.trainticket

import android.content.Context
import java.math.BigDecimal
import java.time.LocalDate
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
import ru.renremex.gorodpay.trainticket.data.tickets.TicketResponse
import ru.renremex.gorodpay.trainticket.data.tickets.toTicketDetailsDomain
import ru.renremex.gorodpay.trainticket.data.timetable.StationNode
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableResponse
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableResponseObj
import ru.renremex.gorodpay.trainticket.data.timetable.Wagon
import ru.renremex.gorodpay.trainticket.data.timetable.toDomain
import ru.renremex.gorodpay.trainticket.data.toTrainTypeDomain
import ru.renremex.gorodpay.trainticket.data.toWagonTypeDomain
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType
import ru.renremex.gorodpay.trainticket.domain.dto.WagonType
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.toTimeTableItem
import ru.renremex.gorodpay.trainticket.presentation.view.TimetableDispatchDateView

/**
 * Runs on Robolectric so ResourceString texts resolve against the app's resources and the date
 * view can be inflated.
 */
@RunWith(RobolectricTestRunner::class)
class TrainTicketRulesTest {

    /**
     * Application context used to turn ResourceString values into text and to build
     * TimetableDispatchDateView.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fixed Moscow to Podolsk ticket running 08:05 to 09:10. Only the countdown fields,
     * the travel time and the destination vary between tests.
     */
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
        // Type names must match exactly: "lastochkatrain" falls back to CommonTrain instead of
        // LastochkaTrain.
        assertEquals(TrainType.FinistTrain, "FinistTrain".toTrainTypeDomain())
        assertEquals(TrainType.CommonTrain, "lastochkatrain".toTrainTypeDomain())
        assertEquals(WagonType.ReservedSeat, "ReservedSeat".toWagonTypeDomain())
        // A null wagon type becomes Unknown rather than failing.
        assertEquals(WagonType.Unknown, null.toWagonTypeDomain())
    }

    @Test
    fun countdownUsesDaysFirstThenHoursAndMinutesThenMinutesOnly() {
        // Maps with no selected ticket and resolves the countdown text, or null when there is
        // none.
        fun countdown(ticket: BuyTicket) =
            ticket.toTimeTableItem(null).timeTableItemData.willArriveIn?.getString(context)

        // Days take priority: with 2 days left the 1 h 5 min is ignored.
        assertEquals("Через 2 дня", countdown(buyTicket(LocalTime.of(1, 5), daysBeforeArrival = 2)))
        // With no days the countdown shows hours and minutes.
        assertEquals("Через 1 ч 5 мин", countdown(buyTicket(LocalTime.of(1, 5))))
        // Zero hours drops the hour part.
        assertEquals("Через 40 мин", countdown(buyTicket(LocalTime.of(0, 40))))
        // Without timeBeforeArrival the row has no countdown.
        assertNull(countdown(buyTicket()))
    }

    @Test
    fun rowShowsTravelTimeAndStationsOnlyWhenKnownAndIsSelectedById() {
        val ticket = buyTicket(onWayTime = LocalTime.of(0, 45))
        val data = ticket.toTimeTableItem(null).timeTableItemData
        // A trip under an hour is shown in minutes only.
        assertEquals("45 мин в пути", data.onWayTime?.getString(context))
        assertEquals("Москва — Подольск", data.name.getString(context))
        // Departure and arrival are formatted as two-digit HH:mm.
        assertEquals("08:05" to "09:10", data.dispatchTime.getString(context) to data.arrivalTime.getString(context))

        // A trip over an hour with no destination station.
        val longTrip = buyTicket(onWayTime = LocalTime.of(2, 10), toStation = null)
            .toTimeTableItem(null).timeTableItemData
        assertEquals("2 ч 10 мин в пути", longTrip.onWayTime?.getString(context))
        // A missing destination empties the whole stations text instead of showing only the
        // origin.
        assertEquals("", longTrip.name.getString(context))
        // Without onWayTime no travel-time text is produced.
        assertNull(buyTicket().toTimeTableItem(null).timeTableItemData.onWayTime)

        // The selection compares ids, so another instance of the same ticket marks the row.
        assertTrue(ticket.toTimeTableItem(ticket.copy(timeBeforeArrival = LocalTime.NOON)).isSelected)
        // The default fixture, which differs by having no travel time, does not mark the row.
        assertFalse(ticket.toTimeTableItem(buyTicket()).isSelected)
    }

    @Test
    fun dayChipsMarkTodayTomorrowOrThePickedDateAndHandOnTheirDay() {
        // The chips are relative to the real current date, so the expectations are derived from
        // it.
        val today = LocalDate.now()
        val view = TimetableDispatchDateView(context)
        // Looks up each chip by its resource id name inside the inflated view.
        fun chip(name: String) = view.findViewById<android.widget.TextView>(context.resources.getIdentifier(name, "id", context.packageName))
        // A chip counts as selected when its text is the static white colour; exactly one chip is
        // expected each time.
        fun selected() = listOf("ticket_date_today", "ticket_date_tomorrow", "ticket_date_choose_date")
            .filter { chip(it).currentTextColor == context.getColor(R.color.gpb_text_static_white) }
        // The Russian "d MMMM" pattern, e.g. "6 марта", which the chip texts are checked against.
        val dayMonth = java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale("ru"))

        view.populate(today)
        assertEquals(listOf("ticket_date_today"), selected())
        // The tomorrow chip carries its date after "Завтра, " even when today is selected.
        assertEquals("Завтра, " + today.plusDays(1).format(dayMonth), chip("ticket_date_tomorrow").text.toString())
        view.populate(today.plusDays(1))
        assertEquals(listOf("ticket_date_tomorrow"), selected())
        // A date five days ahead selects the choose-date chip, which then shows that date.
        view.populate(today.plusDays(5))
        assertEquals(listOf("ticket_date_choose_date"), selected())
        assertEquals(today.plusDays(5).format(dayMonth), chip("ticket_date_choose_date").text.toString())

        val picked = mutableListOf<LocalDate>()
        view.setOnDateSelectedListener { picked += it }
        chip("ticket_date_tomorrow").performClick()
        chip("ticket_date_today").performClick()
        // The listener receives each chip's own day in click order: tomorrow, then today.
        assertEquals(listOf(today.plusDays(1), today), picked)
    }

    @Test
    fun rowPriceIsTheFirstWagonsAndAGoneTrainCannotBeBought() {
        val moscow = java.time.ZoneId.of("Europe/Moscow")
        // the app reads the backend's zone-less times as this machine's wall clock
        fun wall(time: java.time.LocalDateTime) = Date.from(time.atZone(java.time.ZoneId.systemDefault()).toInstant())
        // Train fixture: arrival 51 minutes after departure and two wagons, the first a Sedentary
        // at 140 and the second a Compartment at 220.
        fun train(departure: java.time.LocalDateTime) = TimeTableResponseObj(
            "Москва", "Кубинка", StationNode("1", "Москва (Белорусский вокзал)", null, null), StationNode("2", "Кубинка-1", null, null),
            wall(departure.plusMinutes(51)), wall(departure), wall(departure), false, 51,
            listOf(Wagon(140.0, 140.0, "Sedentary"), Wagon(220.0, 220.0, "Compartment")), "7301", "Полный", "ЦППК", "Cppk", "FinistTrain"
        )
        val now = java.time.LocalDateTime.now(moscow)
        val (gone, tomorrow) = TimeTableResponse(listOf(train(now.minusHours(1)), train(now.plusDays(1)))).toDomain()

        // The row takes the first wagon's price, 140, not the 220 of the second.
        assertEquals(BigDecimal("140.0"), tomorrow.info.price.value)
        assertEquals(WagonType.Sedentary, tomorrow.info.wagonType)
        // The train a day ahead is not outdated and is one day from arrival.
        assertEquals(false to 1, tomorrow.info.isOutdated to tomorrow.daysBeforeArrival)
        assertEquals(true, gone.info.isOutdated)
        // The departed train is outdated and has no countdown.
        assertNull(gone.timeBeforeArrival)
    }

    @Test
    fun boughtTicketIsValidUntilTheDayAfterItLeaves() {
        fun wall(text: String) = Date.from(java.time.LocalDateTime.parse(text).atZone(java.time.ZoneId.systemDefault()).toInstant())
        // Departs at 23:40 on 5 March and arrives at 00:09 on 6 March, crossing midnight.
        val details = TicketResponse(
            7, StationNode("1", "Одинцово", null, null), StationNode("2", "Кубинка-1", null, null), "7301", 70.0, true,
            wall("2026-03-05T23:40"), wall("2026-03-06T00:09"), "FinistTrain", "Полный", "Sedentary", "ЦППК"
        ).toTicketDetailsDomain(InvoiceId("order"))

        // A departure on 5 March gives validity until 6 March.
        assertEquals("Действует до 6 мар 2026", details.validUntil?.getString(context))
        // The currency format may use non-breaking or narrow spaces, which are normalised before
        // comparing; 70.0 is shown without kopecks.
        assertEquals("70 ₽", details.price.getString(context).replace('\u00a0', ' ').replace('\u202f', ' '))
        // The train name is built as carrier, then "Электричка" with the number, then the train
        // type's name, joined by " | ".
        assertEquals("ЦППК | Электричка 7301 | " + TrainType.FinistTrain.typeName, details.trainName.getString(context))
    }

    @Test
    fun aTrainWithoutWagonsOrOfADayOrMoreLeavesTheOtherTrainsShown() {
        fun wall(time: java.time.LocalDateTime) = Date.from(time.atZone(java.time.ZoneId.systemDefault()).toInstant())
        // Departure is a day ahead so that no train is outdated and only the wagons and travel
        // time decide.
        val departure = java.time.LocalDateTime.now(java.time.ZoneId.of("Europe/Moscow")).plusDays(1)
        fun train(number: String, minutes: Int, wagons: List<Wagon>) = TimeTableResponseObj(
            "Москва", "Кубинка", StationNode("1", "Москва (Белорусский вокзал)", null, null), StationNode("2", "Кубинка-1", null, null),
            wall(departure.plusMinutes(minutes.toLong())), wall(departure), wall(departure), false, minutes,
            wagons, number, "Полный", "ЦППК", "Cppk", "FinistTrain"
        )
        // Train 7303 has no wagons; train 7305 travels 24 h 30 min (1470 minutes).
        val trains = TimeTableResponse(listOf(
            train("7301", 51, listOf(Wagon(140.0, 140.0, "Sedentary"))),
            train("7303", 51, emptyList()),
            train("7305", 24 * 60 + 30, listOf(Wagon(900.0, 900.0, "Compartment"))),
        )).toDomain()

        // The wagonless train is dropped; the others stay in order.
        assertEquals(listOf("7301", "7305"), trains.map { it.info.trainNumber })
        // 51 minutes become a travel time of 0:51.
        assertEquals(LocalTime.of(0, 51), trains[0].info.onWayTime)
        // 1470 minutes exceed a day, which a LocalTime cannot hold, so 7305 is kept without a
        // travel time.
        assertNull(trains[1].info.onWayTime)
    }
}
