/*
 * The train ticket jobs from the app's start: a signed-in user opens the train screen from the
 * dashboard, sees the favourite routes the backend holds, picks the stations on the search screen
 * (typed text finds them, the recent ones shown and reset, nothing found shown) and swaps them; the
 * timetable by day, swapped, made favourite and back, a train's route; a ticket there and back
 * bought from the timetable, unpaid until the bank pays, then among the tickets; the tickets,
 * active and used, paged, and a ticket's details (barcode, route, receipt); a favourite route added.
 */
package ru.renremex.gorodpay.presentation.trainticket

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.shows
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w360dp-h640dp-xhdpi")
class TrainTicketJobsTest {

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    /** Time moved on by a test on the class's shared backend, moved back after it. */
    private var timePassed = Duration.ZERO

    private fun passTime(duration: Duration) {
        server.passTime(duration)
        timePassed += duration
    }

    @After
    fun moveTimeBack() = server.passTime(timePassed.negated())

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: FragmentActivity
    private val root: View get() = activity.window.decorView

    @Test
    fun trainScreenShowsFavouritesSearchesStationsAndSwapsThem() {
        val session = start("79992500001") { user ->
            addFavoriteRoute(user, "2000100", "2000110", "На дачу")
            addFavoriteRoute(user, "2000001", "2000030", "На работу")
        }
        openTrainScreen()
        await("the favourite routes") { textsIn(root).containsAll(listOf("На дачу", "На работу")) }
        snapshot("train-ticket")

        // the departure station: recent ones are none yet, typed text finds it (spaces around and between words dropped)
        clickId("from_container")
        waitForScreen("SearchStationFragment")
        await("no recent stations") { textsIn(root).contains("Здесь появятся станции, которые вы искали") }
        snapshot("search-station-no-recent")
        type("  Серп   и ")
        await("the station found") { textsIn(root).contains("Серп и Молот") }
        snapshot("search-station-found")
        clickText("Серп и Молот")
        waitForScreen("TrainTicketFragment")
        await("the departure chosen") { texts("from_text") == listOf("Серп и Молот") }

        // the arrival: the recent station is offered; a text nothing matches, then one that does
        clickId("to_container")
        waitForScreen("SearchStationFragment")
        await("the recent station") { textsIn(root).contains("Серп и Молот") }
        snapshot("search-station-recent")
        type("Жмеринка")
        await("nothing found") { textsIn(root).contains("Станция не найдена") }
        snapshot("search-station-nothing-found")
        type("Петуш")
        await("the station found") { textsIn(root).contains("Петушки") }
        clickText("Петушки")
        // the second station chosen opens the route's timetable; back, both stations are kept
        waitForScreen("TimeTableFragment")
        await("the route's timetable") { textsIn(root).any { it == "Серп и Молот — Петушки" } }
        assertEquals(listOf("2000040", "2000010"), recentStations(session))
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("TrainTicketFragment")
        await("the route chosen") { texts("from_text") == listOf("Серп и Молот") && texts("to_text") == listOf("Петушки") }
        snapshot("train-ticket-route")

        // swapped: the search button opens the timetable the other way
        clickId("arrows")
        await("the stations swapped") { texts("from_text") == listOf("Петушки") && texts("to_text") == listOf("Серп и Молот") }
        clickId("search_route_button")
        waitForScreen("TimeTableFragment")
        await("the swapped timetable") { textsIn(root).any { it == "Петушки — Серп и Молот" } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("TrainTicketFragment")

        // the recent stations reset
        clickId("from_container")
        waitForScreen("SearchStationFragment")
        views<EditText>().single().setText("")
        settle()
        await("both recent stations") { textsIn(root).containsAll(listOf("Петушки", "Серп и Молот", "Очистить")) }
        clickText("Очистить")
        await("the recent stations gone") { textsIn(root).contains("Здесь появятся станции, которые вы искали") }
        assertEquals(emptyList<String>(), recentStations(session))
    }

    @Test
    fun timetableByDaySwappedMadeFavouriteAndBackAndATrainsRoute() {
        val session = start("79992500002") { user ->
            addFavoriteRoute(user, "2000100", "2000110", "На дачу")
            addFavoriteRoute(user, "2000001", "2000030", "На работу")
        }
        openTrainScreen()
        clickText("На работу")
        waitForScreen("TimeTableFragment")
        await("the favourite route's timetable") { texts("from_to_text").any { it == "Москва (Курский вокзал) — Электроугли" } }
        assertTrue(isFavouriteShown())

        // tomorrow: every train of the two lines that stop at both stations, in the order they leave
        clickId("ticket_date_tomorrow")
        val departures = listOf("05:40", "06:12", "07:10", "08:40", "09:25", "12:05", "13:50", "16:05", "17:30", "18:45", "20:15", "22:30")
        await("tomorrow's trains") { showsTrains(departures) }
        // the stopping train (4000 kopecks a stop) and the fast one (5500 a stop), three stops each
        assertEquals(listOf("05:40", "06:41", "120 ₽"), trainRows()[0].take(3))
        assertEquals(listOf("06:12", "07:04", "165 ₽"), trainRows()[1].take(3))
        snapshot("timetable-tomorrow")

        // a date picked in the calendar: the day after tomorrow
        val picked = java.time.LocalDate.now().plusDays(2)
        clickId("ticket_date_choose_date")
        pickDate(picked)
        val pickedText = picked.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale("ru")))
        await("the picked day") { texts("ticket_date_choose_date") == listOf(pickedText) && showsTrains(departures) }

        // swapped: the trains back, and this way is no favourite
        clickId("arrows")
        await("the trains back") { texts("from_to_text").isNotEmpty() && texts("from_to_text").all { it == "Электроугли — Москва (Курский вокзал)" } }
        assertEquals(listOf("05:40", "06:41"), trainRows()[0].take(2))
        assertEquals(listOf("07:18", "08:10", "165 ₽"), trainRows()[2].take(3))
        await("no favourite") { !isFavouriteShown() }

        // made favourite: the add screen opens with the stations, a name is typed
        clickId("toolbar_is_favorite")
        waitForScreen("AddFavoriteRouteFragment")
        await("the stations") { texts("from_point") == listOf("Электроугли") && texts("to_point") == listOf("Москва (Курский вокзал)") }
        (viewById("route_description") as EditText).setText("Домой")
        settle()
        snapshot("add-favorite-route-from-timetable")
        clickText("Добавить в избранное")
        waitForScreen("TimeTableFragment")
        await("a favourite") { isFavouriteShown() }
        await("the route on the backend") { favoriteRoutes(session).contains(Triple("2000030", "2000001", "Домой")) }

        // and back: removed after the confirmation
        clickId("toolbar_is_favorite")
        answerConfirmation()
        await("no favourite again") { !isFavouriteShown() }
        await("the route gone from the backend") { favoriteRoutes(session).none { it.third == "Домой" } }
        assertEquals(2, favoriteRoutes(session).size)

        // a train's route: the first stations, the rest behind "more"
        openFirstTrainsRoute()
        waitForScreen("RouteFragment")
        // the route's head comes first, its stations in a later render
        await("the route's stations") { ((shownById("router_recycler_view") as? RecyclerView)?.adapter?.itemCount ?: 0) > 1 && shownById("departure_time") != null }
        val route = viewById("router_recycler_view") as RecyclerView
        assertEquals(listOf("Электроугли — Москва (Курский вокзал)", "05:40", "06:41"), listOf("from_to", "departure_time", "arrival_time").map { textsIn(rowsOf(route).first(), it).single() })
        val collapsed = route.adapter!!.itemCount
        snapshot("route")
        await("the row for more stations") { route.scrollToPosition(collapsed - 1); settle(); shownById("expand_icon") != null }
        clickText(textsIn(viewById("expand_icon").parent as View, "station").single(), viewById("expand_icon").parent as View)
        await("every station") { route.adapter!!.itemCount > collapsed && shownById("expand_icon") == null }
    }

    @Test
    fun ticketThereAndBackBoughtFromTheTimetablePaidAndAmongTheTickets() {
        val session = start("79992500003") { user ->
            addFavoriteRoute(user, "2000100", "2000120", "На дачу")
            addFavoriteRoute(user, "2000001", "2000030", "На работу")
            bindBankCard(user)
        }
        openTrainScreen()
        clickText("На дачу")
        waitForScreen("TimeTableFragment")
        clickId("ticket_date_tomorrow")
        await("tomorrow's trains") { showsTrains(listOf("07:05", "11:20", "18:10")) }

        // there: the morning train, a ticket back wanted
        viewById("switch_back_ticket").performClick()
        settle()
        chooseTrain("07:05")
        val buyText = "Купить билет на " + java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale("ru")))
        clickText(buyText)
        waitForScreen("BuyTicketFragment")
        await("the ticket there") { texts("toolbar_title") == listOf("Билет туда") && textsIn(root).contains("Выбрать билет обратно") }
        snapshot("buy-ticket-there")
        clickText("Выбрать билет обратно")

        // back: the timetable the other way, the evening train
        waitForScreen("TimeTableFragment")
        clickId("ticket_date_tomorrow")
        await("tomorrow's trains back") { showsTrains(listOf("07:05", "11:20", "18:10")) && trainRows().all { it[3] == "Кубинка-1 — Москва (Белорусский вокзал)" } }
        chooseTrain("18:10")
        clickText(buyText)

        // both tickets: two stops each at 70 ₽ in the seated wagon
        waitForScreen("BuyTicketFragment")
        await("both tickets") { texts("toolbar_title") == listOf("Покупка билета") && textsIn(viewById("payment_button")) == listOf("Оплатить 280 ₽") }
        snapshot("buy-ticket-both")

        // a wrong e-mail: its error, and no payment
        val email = viewById("email_edit_text") as EditText
        email.performClick() // once the keyboard has closed, only a tap makes the field focusable again
        email.requestFocus()
        email.setText("ivan@mail")
        settle()
        email.clearFocus()
        settle()
        await("the e-mail's error") { textsIn(root).contains("Проверьте адрес электронной почты") }
        assertFalse(isEnabled("payment_button"))
        snapshot("buy-ticket-email-error")

        // the right one, kept in the profile (the offer comes checked)
        email.setText("ivan@example.ru")
        settle()
        await("the offer to keep it") { shownById("save_email_check_box") != null }
        assertTrue((viewById("save_email_check_box") as android.widget.CheckBox).isChecked)

        // the bound card chosen in the payment sheet
        clickId("choose_payment_type_button")
        val sheet = waitForDialog()
        clickText(textsIn(sheet).first { "•" in it }, sheet)
        await("the card chosen") { texts("choose_payment_type_button").any { "•" in it } }
        clickText("Оплатить 280 ₽")
        await("the payment awaited") { textsIn(root).contains("Загружаем") }
        snapshot("buy-ticket-awaiting")
        val invoice = server.ledger.entries().single { !it.isPaid && "Билет на электричку 7301" in it.purpose }
        assertEquals(28_000L, invoice.amountKopecks)
        assertEquals("ivan@example.ru", JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getString("email"))
        assertEquals(0, JSONArray(AppTestSupport.get(server, "mobile-rzd/UserData/GetUserTickets?Page=1&PageSize=20&Status=Active", session.accessToken)).length())

        // the bank pays while the app asks: the ticket's details, then the ticket on the train screen
        server.payInvoice("Билет на электричку 7301")
        waitWhileTheClockRuns("the ticket's details") { activity.shownScreen()?.javaClass?.simpleName == "TicketDetailsFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("TrainTicketFragment")
        await("the ticket among the tickets") { shownById("ticket_recycler_view")?.let { textsIn(it) }?.containsAll(listOf("Москва (Белорусский вокзал) — Кубинка-1", "Кубинка-1 — Москва (Белорусский вокзал)")) == true }
        snapshot("train-ticket-bought")
    }

    @Test
    fun ticketsActiveAndUsedPagedAndATicketsDetails() {
        // bought earlier: two trains of tomorrow (used three days later), eleven of the days after
        val today = java.time.LocalDate.now()
        val later = (4L..7L).flatMap { day -> listOf("07:05", "11:20", "18:10").map { today.plusDays(day).atTime(java.time.LocalTime.parse(it)) } }.take(11)
        start("79992500004") { user ->
            listOf("07:05", "11:20").forEach { buyPaidTicket(user, today.plusDays(1).atTime(java.time.LocalTime.parse(it))) }
            later.forEach { buyPaidTicket(user, it) }
            passTime(Duration.ofDays(3))
        }
        openTrainScreen()
        await("the active tickets") { textsIn(root).contains("Москва (Белорусский вокзал) — Кубинка-1") }
        clickText("Все")
        waitForScreen("TicketsFragment")

        // the active ones, newest first: a page of ten, the eleventh once the list is scrolled to its end
        val active = { ticketList(0) }
        await("the first page") { active()?.adapter?.itemCount == 10 }
        assertEquals(listOf("Москва (Белорусский вокзал) — Кубинка-1", shortDate(later.last().toLocalDate()), "11:20", "12:11"), textsIn(active()!!.getChildAt(0)).take(4))
        snapshot("tickets-active")
        await("the next page") { active()?.let { it.scrollBy(0, 1000); it.adapter!!.itemCount == 11 } == true }
        await("the first ticket bought last") { textsIn(active()!!).takeLast(6).take(3) == listOf("Москва (Белорусский вокзал) — Кубинка-1", shortDate(later.first().toLocalDate()), "07:05") }

        // the used ones: tomorrow's, three days on
        clickText("Использованные")
        await("the used tickets") { ticketList(1)?.adapter?.itemCount == 2 }
        val used = textsIn(ticketList(1)!!)
        assertEquals(listOf(shortDate(today.plusDays(1)), "11:20", shortDate(today.plusDays(1)), "07:05"), used.filterIndexed { index, _ -> index % 6 in 1..2 })
        snapshot("tickets-used")

        // the newest ticket's details: valid until the day after it leaves, its barcode, expanded and back
        clickText("Действующие")
        active()!!.scrollToPosition(0)
        settle()
        await("the newest ticket") { active()!!.getChildAt(0)?.let { textsIn(it).contains("11:20") } == true }
        // the backend down once: the error and its retry
        server.outage("mobile-rzd/UserData/GetUserTicket", 1)
        active()!!.getChildAt(0).performClick()
        waitForScreen("TicketDetailsFragment")
        await("the error") { shownById("ticket_error_empty_view") != null }
        snapshot("ticket-details-error")
        clickText("Понятно")
        val validUntil = "Действует до " + shortDate(later.last().toLocalDate().plusDays(1))
        await("the ticket's details") { textsIn(root).containsAll(listOf(shortDate(later.last().toLocalDate()), "11:20", "12:11", "140 ₽", validUntil)) }
        assertTrue(textsIn(root).any { Regex("Заказ № \\d+").matches(it) })
        await("the barcode") { barcodeShown("qr_image_roll_up") }
        snapshot("ticket-details")
        clickText("Развернуть на весь экран")
        await("the barcode on the whole screen") { barcodeShown("expanded_qr_image") && textsIn(viewById("expanded_qr_image_container")).contains(validUntil) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        snapshot("ticket-details-expanded")
        clickText("Свернуть")
        await("the barcode small again") { shownById("expanded_qr_image") == null }

        // the train's route, and back
        clickText("Маршрут")
        waitForScreen("RouteFragment")
        await("the route's stations") { shownById("departure_time") != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("TicketDetailsFragment")

        // the receipt: the backend's page for the paid order
        clickText("Получить чек")
        waitForScreen("WebActionFragment")
        var receipt: String? = null
        await("the receipt's page") { receipt = views<android.webkit.WebView>().singleOrNull()?.let { shadowOf(it).lastLoadedUrl }; receipt != null }
        val page = OkHttpClient().newCall(Request.Builder().url(receipt!!).build()).execute().use { it.body!!.string() }
        assertTrue(receipt!!.startsWith(server.baseUrl + "receipts/") && "Билет на электричку 7301" in page && "140 ₽" in page)
    }

    @Test
    fun favouriteRouteAddedFromTheTrainScreen() {
        val session = start("79992500005") { user -> addFavoriteRoute(user, "2000001", "2000030", "На работу") }
        openTrainScreen()
        await("the favourite route") { textsIn(root).contains("На работу") }

        clickId("add_button")
        waitForScreen("AddFavoriteRouteFragment")
        snapshot("add-favorite-route")
        // the same station both ways: nothing to add
        chooseStation("from_point", "Одинц", "Одинцово")
        chooseStation("to_point", "Одинц", "Одинцово")
        assertFalse(isEnabled("add_favorite_route_button"))
        // the right one, named
        chooseStation("to_point", "Кубин", "Кубинка-1")
        await("the button enabled") { isEnabled("add_favorite_route_button") }
        (viewById("route_description") as EditText).setText("На дачу")
        settle()
        snapshot("add-favorite-route-filled")
        clickText("Добавить в избранное")

        waitForScreen("TrainTicketFragment")
        await("both favourite routes") { textsIn(viewById("favorite_recycler_view")).containsAll(listOf("На дачу", "На работу")) }
        snapshot("train-ticket-favourite-added")
        assertEquals(listOf(Triple("2000110", "2000120", "На дачу"), Triple("2000001", "2000030", "На работу")), favoriteRoutes(session))
    }

    // ---- the backend as the app calls it ------------------------------------------------------

    private fun start(phone: String, municipalityId: Long = 1, beforeStart: (AppTestSupport.Session) -> Unit = {}): AppTestSupport.Session {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (started, session) = AppTestSupport.startSignedIn(server, phone, municipalityId, beforeStart)
        controller = started
        activity = started.get()
        return session
    }

    private fun post(path: String, session: AppTestSupport.Session, json: String): String {
        val request = Request.Builder().url(server.baseUrl + path)
            .post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer ${session.accessToken}").build()
        return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.code }; it.body!!.string() }
    }

    private fun addFavoriteRoute(session: AppTestSupport.Session, originId: String, destinationId: String, name: String) {
        post("mobile-rzd/FavoriteRoute/AddFavoriteRoute", session, JSONObject(mapOf("originNodeId" to originId, "destinationNodeId" to destinationId, "routeName" to name)).toString())
    }

    private fun recentStations(session: AppTestSupport.Session): List<String> =
        JSONArray(AppTestSupport.get(server, "mobile-rzd/Recent/GetRecentStations", session.accessToken)).let { list ->
            (0 until list.length()).map { list.getJSONObject(it).getString("id") }
        }

    private fun favoriteRoutes(session: AppTestSupport.Session): List<Triple<String, String, String?>> =
        JSONArray(AppTestSupport.get(server, "mobile-rzd/FavoriteRoute/GetFavoriteRoutes?page=1&pageSize=30", session.accessToken)).let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.map {
                Triple(it.getJSONObject("originNode").getString("id"), it.getJSONObject("destinationNode").getString("id"), it.optString("routeName").takeIf { name -> name.isNotEmpty() })
            }
        }

    /** A ticket bought as the buy screen buys it (the Белорусский station to Kubinka, train 7301), paid by the bank. */
    private fun buyPaidTicket(session: AppTestSupport.Session, departure: java.time.LocalDateTime) {
        val item = mapOf("originId" to "2000100", "destinationId" to "2000120", "departureDateTime" to departure.toString(), "trainNumber" to "7301", "wagonType" to "Sedentary", "provider" to "Cppk")
        post("mobile-rzd/TrainTicket/BuyTicket?paymentType=Spek", session, JSONObject(mapOf("items" to JSONArray(listOf(JSONObject(item))), "email" to "")).toString())
        server.payInvoice("Билет на электричку 7301")
    }

    /** The bank card the user binds: the backend's binding invoice, paid as the bank pays it. */
    private fun bindBankCard(session: AppTestSupport.Session) {
        post("mobile/Card/RegisterCard", session, "{}")
        server.payInvoice("Привязка банковской карты")
    }

    // ---- the way there ------------------------------------------------------------------------

    /** The dashboard's train tickets panel: its buy button. */
    private fun openTrainScreen() {
        await("the train tickets panel") { shownById("train_ticket_info_view") != null }
        clickText("Купить билет", viewById("train_ticket_info_view"))
        waitForScreen("TrainTicketFragment")
    }

    /** Text typed into the search field; the search waits half a second after the last key. */
    private fun type(text: String) {
        views<EditText>().single().setText(text)
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle()
    }

    /** The timetable's train rows: departure, arrival, price, stations, travel time, train. */
    private fun trainRows(): List<List<String>> =
        (shownById("recycler_view")?.let(::rowsOf) ?: emptyList()).filter { shownById("dispatch_time_text", it) != null }.map { row ->
            listOf("dispatch_time_text", "arrival_time_text", "ticket_price_text", "from_to_text", "on_way_time_text", "train_name_text").map { id ->
                textsIn(row, id).singleOrNull().orEmpty()
            }
        }

    /** The timetable lists these trains (a divider between two): the first ones on the screen. */
    private fun showsTrains(departures: List<String>): Boolean {
        // read from the top: a new day's list keeps in place the rows it shares with the day before
        (shownById("recycler_view") as? RecyclerView)?.scrollToPosition(0)
        settle()
        val shown = trainRows().map { it[0] }
        return shown.isNotEmpty() && shown == departures.take(shown.size) &&
            (shownById("recycler_view") as? RecyclerView)?.adapter?.itemCount == 2 * departures.size - 1
    }

    private fun rowsOf(list: View): List<View> = (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) }

    /**
     * A train's row tapped, once the list's animations have run (the rows of the day before leave with one),
     * until the buy button shows: a tap on a row that the list is replacing chooses nothing.
     */
    private fun chooseTrain(departure: String) = await("the train at $departure chosen") {
        if (shownById("action_buy") == null && trainRows().any { it[0] == departure }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var row: View? = all(viewById("recycler_view")).firstOrNull { (it as? TextView)?.text?.toString() == departure && it.isShown }
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row?.performClick()
            settle()
        }
        shownById("action_buy") != null
    }

    /** The first train's "route" link. */
    private fun openFirstTrainsRoute() {
        await("the trains' route links") { shownById("route_text") != null }
        var view: View? = viewById("route_text")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    /** A station picked on the search screen opened from this field: typed text, the station found tapped. */
    private fun chooseStation(field: String, typed: String, station: String) {
        clickId(field)
        waitForScreen("SearchStationFragment")
        type(typed)
        await("$station found") { textsIn(root).contains(station) }
        clickText(station)
        await("$station chosen") { texts(field) == listOf(station) }
    }

    /** The tickets screen's list on the page of this tab (0 active, 1 used); null while the pager isn't shown. */
    private fun ticketList(page: Int): RecyclerView? =
        ((shownById("ticket_pager_view") as? ViewGroup)?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(page)
            ?.itemView?.let { shownById("ticket_recycler", it) } as? RecyclerView

    /** A date as the ticket screens write it: day, short month, year. */
    private fun shortDate(date: java.time.LocalDate): String =
        "${date.dayOfMonth} ${listOf("янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")[date.monthValue - 1]} ${date.year}"

    /** The barcode view shows a picture with black in it. */
    private fun barcodeShown(id: String): Boolean =
        shownById(id)?.let { view ->
            all(view).filterIsInstance<ImageView>().any { image ->
                val picture = (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
                image.isShown && picture != null && (0 until picture.width step 4).any { x -> (0 until picture.height step 4).any { y -> picture.getPixel(x, y) == android.graphics.Color.BLACK } }
            }
        } == true

    /** An action button's state: its inner button enabled. */
    private fun isEnabled(actionButton: String): Boolean = viewById("button", viewById(actionButton)).isEnabled

    private fun isFavouriteShown(): Boolean =
        shadowOf((viewById("toolbar_is_favorite") as ImageView).drawable).createdFromResId ==
            activity.resources.getIdentifier("ic_favorites_filled", "drawable", activity.packageName)

    /** The calendar: the day's cell tapped, then the confirmation. */
    private fun pickDate(date: java.time.LocalDate) {
        await("the calendar") { dialogs(activity.supportFragmentManager).isNotEmpty() }
        settle()
        val calendar = dialogs(activity.supportFragmentManager).last().dialog!!.window!!.decorView
        val month = date.format(java.time.format.DateTimeFormatter.ofPattern("LLLL yyyy", java.util.Locale("ru")))
        fun grid(): GridView? = all(calendar).filterIsInstance<GridView>().firstOrNull { grid ->
            grid.isShown && (0 until grid.adapter.count).any { (grid.adapter.getItem(it) as? Long)?.let { day -> java.time.Instant.ofEpochMilli(day).atZone(java.time.ZoneOffset.UTC).toLocalDate() == date } == true }
        }
        await("the month of $month") { grid() != null }
        val grid = grid()!!
        val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as? Long)?.let { day -> java.time.Instant.ofEpochMilli(day).atZone(java.time.ZoneOffset.UTC).toLocalDate() == date } == true }
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
        settle()
        viewById("confirm_button", calendar).performClick()
        settle()
    }

    /** The app's confirmation alert: its positive button. */
    private fun answerConfirmation() {
        await("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Waits as the invoice checks do: the main looper's clock moves on a second at a time. */
    private fun waitWhileTheClockRuns(what: String, condition: () -> Boolean) =
        await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); condition() }

    private fun waitForDialog(): View {
        await("a sheet") { dialogs(activity.supportFragmentManager).isNotEmpty() }
        settle()
        return dialogs(activity.supportFragmentManager).last().dialog!!.window!!.decorView
    }

    // ---- finding and tapping ------------------------------------------------------------------

    /** Waits as AppTestSupport does; on a timeout, says what the screen showed. */
    private fun await(what: String, condition: () -> Boolean) = try {
        AppTestSupport.waitUntil(what, condition = condition)
    } catch (e: AssertionError) {
        println("SHOWN ${activity.shownScreen()} ${activity.shownWindows().map { textsIn(it) }}")
        throw e
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun waitForScreen(name: String) = try {
        await("screen $name") { activity.shows(name) }
    } catch (e: AssertionError) {
        println("SHOWN ${activity.shownScreen()} ${textsIn(root)}")
        throw e
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(): List<T> = all(root).filterIsInstance<T>().filter { it.isShown }

    private fun idName(view: View): String? =
        if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun shownById(id: String, within: View = root): View? = all(within).firstOrNull { idName(it) == id && it.isShown }

    private fun viewById(id: String, within: View = root): View = shownById(id, within) ?: error("no shown view $id")

    private fun clickId(id: String) {
        await("$id to tap") { shownById(id) != null }
        viewById(id).performClick()
        settle()
    }

    private fun texts(id: String): List<String> = textsIn(root, id)

    private fun textsIn(within: View, id: String? = null): List<String> =
        all(within).filter { it is TextView && it.isShown && (id == null || idName(it) == id) }.map { (it as TextView).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ') }

    private fun clickText(text: String, within: View = root) {
        fun target(): View? {
            var view: View? = all(within).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            return view
        }
        await("\"$text\" to tap") { target() != null }
        target()!!.performClick()
        settle()
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        (if (fragment is DialogFragment && fragment.dialog?.isShowing == true) listOf(fragment) else emptyList()) +
            dialogs(fragment.childFragmentManager)
    }

    // ---- pictures -----------------------------------------------------------------------------

    private fun snapshot(name: String, view: View = root) {
        settle()
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/screens/train-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
