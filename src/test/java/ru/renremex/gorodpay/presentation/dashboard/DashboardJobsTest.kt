/*
 * The dashboard's jobs from the app's start: a signed-in user whose account holds transport and
 * bank cards (given to them through the backend's own card endpoints, as the app's add-card
 * screens call them) sees them with their names, numbers and balances, the month's ride summary
 * and the stories; adds a bank card (the binding stays unpaid until the bank pays it) and a local
 * card by its number; opens a bank card's rides and pages past the first page; reorders the
 * cards; opens a transport card's payments (the month and three months' chips, a failed load's
 * retry resetting the filters), its info screen and its top-up, and deletes it; opens a payment's
 * receipt, filters the payments by a period picked on the calendar and renames the card; opens a
 * vehicle's QR ticket link, which the dashboard turns into the ticket's purchase.
 */
package ru.renremex.gorodpay.presentation.dashboard

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.ShadowAppsFlyerLib
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice
import ru.renremex.gorodpay.stubs.backend.sectorCardNumber
import ru.renremex.gorodpay.stubs.backend.sectorKey
import ru.renremex.gorodpay.stubs.nfc.MifareClassicCard
import ru.renremex.gorodpay.stubs.nfc.ShadowMifareClassic
import ru.renremex.gorodpay.stubs.nfc.ShadowNfcDispatch

/**
 * Robolectric with native graphics, so save can draw real pixels. The fixed 360×640 dp xhdpi
 * screen keeps layouts and saved pictures the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashboardJobsTest {

    /**
     * One backend serves every test in the class; it is started once and stopped once. Each test
     * signs in with its own phone number, so cards and ledger entries from one test do not show up
     * in another.
     */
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

    /** The dashboard asks for notifications on its start: the user has allowed them. */
    @Before
    fun allowNotifications() {
        // The grant is given before every test. The dashboard's request for notifications is then
        // answered without a prompt, and no permission window sits over the screens being checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun dashboardShowsCardsBalancesSummaryAndStories() {
        // Worked example: the card shows (50_000 − 6_200) / 100 = 438 ₽. The integer division
        // drops the kopecks.
        val topUpKopecks = 50_000L
        val fareKopecks = 6_200L
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010001") { user ->
            val troika = registerTransportCard(user.accessToken, "0555000111", "Troika")
            registerTransportCard(user.accessToken, "0987654321", "Troika")
            bindBankCard(user.accessToken, "4242424242424242")
            // a paid top-up, written on the card at a validator that then takes a fare
            post("mobile/CardRefill/PaymentType/Spek", user.accessToken, json("""{"cardId":"$troika","tariffId":"troika-wallet","sum":$topUpKopecks}"""))
            server.payInvoice("Пополнение карты")
            // Bank cards are tapped by their last four digits. The second and third taps give the
            // card two paid rides for the month's summary.
            server.tap("0555000111", fareKopecks)
            server.tap("4242", 4_500, transport = "Bus", routeNumber = "15")
            server.tap("4242", 4_500, transport = "Tram", routeNumber = "7")
        }
        val activity = controller.get()
        val balance = "${(topUpKopecks - fareKopecks) / 100} ₽"
        activity.waitFor("the cards with balances") { activity.shownText(balance) != null && activity.shownText("• 4242") != null }

        assertNotNull(activity.shownText("Мои карты"))
        // Both transport cards are of the Troika type, so exactly two card_name_gpb views must
        // read "Тройка".
        assertEquals(2, activity.allShown().count { it.id == R.id.card_name_gpb && (it as TextView).text.toString() == "Тройка" })
        assertNotNull(activity.shownText("• 0111"))
        assertNotNull(activity.shownText("• 4321"))
        // Only the first card was topped up, so a zero balance is expected on the dashboard as
        // well.
        assertNotNull(activity.shownText("0 ₽"))
        assertNotNull(activity.shownText("Visa •4242"))
        // the month's summary counts the bank card's paid rides (the two above and the seed's
        // taps of this card this month)
        val summary = activity.findViewById<View>(R.id.summary_view)
        AppTestSupport.waitUntil("the summary") { summary.isShown }
        // The trip count is read from the backend's own payload and must be at least the two rides
        // above. The summary must then show that number somewhere in its texts.
        val trips = JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken))
            .getJSONObject("travelCardMonthTripAgg").getJSONObject("tickets").getInt("tripCount")
        assertTrue(trips >= 2)
        assertTrue(summary.allShown().any { it is TextView && it.text.toString().contains("$trips") })
        // the stories' row and the banner
        assertNotNull(activity.shownText("Как платить"))
        assertNotNull(activity.shownText("Дебетовая карта с кешбэком"))
        save(activity, "dashboard")
    }

    @Test
    fun addBankCardStaysUnpaidUntilPaidThenLocalCardByNumber() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010002", municipalityId = 4) { user ->
            registerTransportCard(user.accessToken, "123456789012", "samara")
        }
        val activity = controller.get()
        // "• 9012" is the last four digits of the card registered in the setup.
        AppTestSupport.waitUntil("the dashboard") { activity.shownText("• 9012") != null }

        activity.findViewById<View>(R.id.add_button).performClick()
        AppTestSupport.waitUntil("the card types") { activity.shownText("Банковская карта") != null }
        save(activity, "choose-card-type")
        tap(addButtonOf(activity, "Банковская карта"))
        // waitFor is used so that a timeout prints every window's texts before failing.
        activity.waitFor("the binding's confirmation") { activity.shownText("Подтвердить") != null }
        save(activity, "bank-card-confirm")
        tap(activity.shownText("Подтвердить")!!)
        AppTestSupport.waitUntil("the acquiring page") { activity.shownScreen()?.javaClass?.simpleName == "WebActionFragment" }
        save(activity, "bank-card-acquiring")
        // the app's binding is the one unpaid binding on the ledger
        assertEquals(1, server.ledger.entries().count { "Привязка" in it.purpose && !it.isPaid })

        // leaving the page unpaid adds no card
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("back on the dashboard") { activity.shownText("Мои карты") != null }
        settle()
        assertEquals(0, bankCards(session).length())
        assertTrue(activity.shownText("• 9012") != null)

        // the bank pays the binding: the card is on the dashboard after a refresh
        server.payInvoice("Привязка")
        refreshDashboard(activity)
        val card = bankCards(session).getJSONObject(0)
        val last4 = card.getJSONObject("cardInfo").getString("maskedNumber").takeLast(4)
        AppTestSupport.waitUntil("the bound card") { activity.shownText("• $last4") != null }

        // a local card by its number: a number never issued, then the issued one
        activity.findViewById<View>(R.id.add_button).performClick()
        AppTestSupport.waitUntil("the card types") { activity.shownText("Местная банковская карта") != null }
        tap(addButtonOf(activity, "Местная банковская карта"))
        AppTestSupport.waitUntil("the number screen") { activity.shownText("Введите номер карты") != null }
        val number = activity.allShown().filterIsInstance<EditText>().single()
        val action = activity.findViewById<View>(R.id.action_button)
        // A four-digit number is too short for the form, so "Добавить" must stay disabled.
        number.setText("7700")
        settle()
        assertFalse(activity.allShown().single { it is TextView && it.text.toString() == "Добавить" }.isEnabled)
        // A full-length number that was never issued passes the form but is refused by the
        // backend, which shows the error.
        number.setText("7799999999999999")
        settle()
        tap(activity.allShown().single { it is TextView && it.text.toString() == "Добавить" })
        AppTestSupport.waitUntil("the error") { activity.shownText("Не удалось добавить карту") != null }
        save(activity, "local-card-error")
        // Taps the last clickable, non-empty text other than the error's title, to leave the error
        // and return to the number field.
        tap(activity.allShown().last { it is TextView && it.isClickable && it.text.isNotEmpty() && it.text.toString() != "Не удалось добавить карту" })
        number.setText("7700000000000002")
        settle()
        tap(activity.allShown().single { it is TextView && it.text.toString() == "Добавить" })
        AppTestSupport.waitUntil("the success") { activity.shownText("Карта добавлена") != null }
        tap(activity.shownText("Готово")!!)
        AppTestSupport.waitUntil("the local card on the dashboard") { activity.shownText("• 0002") != null }
        val local = JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("localCards")
        // The backend keeps the whole typed number in cardViewSign, not a masked form.
        assertEquals("7700000000000002", local.getJSONObject(0).getString("cardViewSign"))
        assertNotNull(action)
    }

    @Test
    fun bankCardRidesPagesFiltersAndRideDetails() {
        // startSignedIn returns a pair. first is the activity's controller, and get gives the
        // running activity.
        AppTestSupport.startSignedIn(server, "79992010004") { user ->
            val card = bindBankCard(user.accessToken, "4111111111111111")
            // a ticket of 20 trips: the first 20 rides below go on it
            post("mobile/ProductPurchase/Purchase/Spek", user.accessToken, json("""{"cardId":"$card","ticketTypeId":"102"}"""))
            server.payInvoice("Проездной")
        }.first.get().let { activity ->
            // 61 rides: one more than a page, buses and trams by turns
            repeat(61) { i -> server.tap("1111", 4_500, transport = if (i % 2 == 0) "Bus" else "Tram", routeNumber = "${i + 1}") }
            AppTestSupport.waitUntil("the card") { activity.shownText("• 1111") != null }
            tap(activity.shownText("• 1111")!!)
            val rides = activity.findViewById<RecyclerView>(R.id.rides_recycler_view)
            // Gives the adapter's count only while the list is shown and the empty-filter text is
            // absent. Otherwise it gives null, so every wait reads a hidden or empty list as not
            // ready.
            fun shownRides() = rides.adapter!!.itemCount.takeIf { rides.isShown && activity.shownText("Поездок с такими фильтрами нет") == null }
            AppTestSupport.waitUntil("the first page") { (shownRides() ?: 0) >= 60 }
            save(activity, "bank-card-details")
            // scrolling to the end asks for the next page
            rides.scrollToPosition(rides.adapter!!.itemCount - 1)
            AppTestSupport.waitUntil("the second page") { shownRides() == 61 }

            // the product filter: the ticket's rides
            tap(activity.shownText("Проездной")!!)
            AppTestSupport.waitUntil("the products") { activity.shownText("20 поездок") != null }
            save(activity, "bank-card-products")
            tap(activity.shownText("20 поездок")!!)
            tap(activity.shownText("Выбрать")!!)
            // Choosing the 20-trip ticket must leave exactly the 20 rides made on it.
            AppTestSupport.waitUntil("the ticket's rides") { shownRides() == 20 }
            // Tapping the product chip again takes the filter off, and the list returns to at
            // least one full page.
            tap(activity.shownText("20 поездок")!!)
            activity.waitFor("every ride") { activity.shownText("Проездной") != null && (shownRides() ?: 0) >= 60 }

            // the transport filter: none chosen keeps the button off; the trams alone
            tap(activity.shownText("Транспорт")!!)
            AppTestSupport.waitUntil("the transports") { activity.shownText("Вид транспорта") != null }
            // Tapping all four transport names switches each one off. With nothing chosen, no
            // clickable part of the choose button may be enabled.
            for (name in listOf("Автобус", "Метро", "Трамвай", "Троллейбус")) tap(activity.shownText(name)!!)
            val choose = activity.allShown().single { it.id == R.id.multiple_selection_button }
            assertFalse(choose.allViews().filter { it.isClickable }.any { it.isEnabled })
            // Only trams are switched back on, so the filtered list must hold the 30 tram rides.
            tap(activity.shownText("Трамвай")!!)
            save(activity, "bank-card-transports")
            tap(choose.allViews().last { it.isClickable })
            AppTestSupport.waitUntil("the trams") { shownRides() == 30 }

            // a period before today: no rides with these filters; taken off, the trams again
            val today = java.time.LocalDate.now()
            tap(activity.shownText("Период")!!)
            pickDates(activity, today.minusDays(3), today.minusDays(1))
            AppTestSupport.waitUntil("no rides in the period") { activity.shownText("Поездок с такими фильтрами нет") != null }
            save(activity, "bank-card-empty-period")
            // The period chip shows the chosen range in chipDate's format. Tapping it takes the
            // period off, and the 30 trams come back.
            tap(activity.shownText("${chipDate(today.minusDays(3))}—${chipDate(today.minusDays(1))}")!!)
            AppTestSupport.waitUntil("the trams again") { shownRides() == 30 }

            // a ride opens its details
            tap(rides.getChildAt(0))
            AppTestSupport.waitUntil("the ride's details") { activity.shownScreen()?.javaClass?.simpleName == "RideDetailsFragment" }
            save(activity, "bank-card-ride-details")
        }
    }

    @Test
    fun bankCardDiscountRatesTicketRenameAndDelete() {
        // lateinit lets the setup lambda set the card's id, which is read again after sign-in.
        lateinit var card: String
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010007") { user ->
            card = bindBankCard(user.accessToken, "5105105105105100")
            // a ride and a transfer within the discount's window, then a ticket bought
            server.tap("5100", 6_000, transport = "Bus", routeNumber = "5", at = java.time.Instant.now().minusSeconds(600))
            server.tap("5100", 6_000, transport = "Metro", routeNumber = "1", at = java.time.Instant.now().minusSeconds(300))
            post("mobile/ProductPurchase/Purchase/Spek", user.accessToken, json("""{"cardId":"$card","ticketTypeId":"102"}"""))
            server.payInvoice("Проездной")
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the card") { activity.shownText("• 5100") != null }
        tap(activity.shownText("• 5100")!!)
        AppTestSupport.waitUntil("the card's discount") { activity.shownText("Нажмите, чтобы узнать остаток") != null }

        // the discount's state: what is left of it this month
        val subscription = JSONArray(AppTestSupport.get(server, "mobile/DbsProgram/GetProgramByUserCard?id=$card", session.accessToken)).getJSONObject(0).getLong("dbsSubscriptionId")
        val left = JSONObject(AppTestSupport.get(server, "mobile/DbsProgram/GetDiscountState?id=$subscription", session.accessToken)).getDouble("residualTrip").toInt()
        tap(activity.shownText("Обновить")!!)
        AppTestSupport.waitUntil("the discount's state") { activity.shownText("Нажмите, чтобы узнать остаток") == null && activity.allShown().any { it is TextView && it.text.startsWith("$left ") } }
        save(activity, "bank-card-discount")

        // the rates open
        tap(activity.shownText("Купить билет")!!)
        AppTestSupport.waitUntil("the rates") { activity.shownScreen()?.javaClass?.simpleName == "RatesFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the details again") { activity.shownScreen()?.javaClass?.simpleName == "BankCardDetailsFragment" }

        // the ticket's sheet, and its receipt as the sheet's result
        AppTestSupport.waitUntil("the ticket") { activity.allShown().any { it is TextView && it.text.startsWith("Осталось") } }
        tap(activity.allShown().first { it is TextView && it.text.startsWith("Осталось") })
        AppTestSupport.waitUntil("the ticket's sheet") { activity.allShown().any { it.id == R.id.ticket_details_bottom_sheet_receipt_action_button } }
        save(activity, "bank-card-ticket-sheet")
        // The receipt button is a container; the last clickable view inside it receives the tap.
        tap(activity.allShown().single { it.id == R.id.ticket_details_bottom_sheet_receipt_action_button }.allViews().last { it.isClickable })
        AppTestSupport.waitUntil("the ticket's receipt") { activity.shownScreen()?.javaClass?.simpleName == "ReceiptFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the details again") { activity.shownScreen()?.javaClass?.simpleName == "BankCardDetailsFragment" }

        // rename: an empty name keeps the button off; the new name on the backend and the dashboard
        toolbarAction(activity, R.id.view_action_settings)
        AppTestSupport.waitUntil("the card's actions") { activity.shownText("Переименовать") != null }
        tap(activity.shownText("Переименовать")!!)
        AppTestSupport.waitUntil("the rename sheet") { activity.allShown().any { it.id == R.id.editable_text } }
        val name = activity.allShown().single { it.id == R.id.editable_text } as TextView
        // The rename button is found through its parent's positive-action id, as on the other
        // rename sheets.
        val rename = activity.allShown().single { it is android.widget.Button && (it.parent as View).id == R.id.input_text_bottom_sheet_action_positive }
        name.text = ""
        AppTestSupport.waitUntil("the button off") { !rename.isEnabled }
        name.text = "Зарплатная"
        AppTestSupport.waitUntil("the button on") { rename.isEnabled }
        tap(rename)
        // Saving the name goes back to home. The name must appear there, and the backend's first
        // bank card must carry it.
        AppTestSupport.waitUntil("the new name on the dashboard") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" && activity.shownText("Зарплатная") != null }
        assertEquals("Зарплатная", bankCards(session).getJSONObject(0).getString("name"))

        // delete after the confirmation: gone from the backend and the dashboard
        tap(activity.shownText("Зарплатная")!!)
        AppTestSupport.waitUntil("the details") { activity.shownScreen()?.javaClass?.simpleName == "BankCardDetailsFragment" && activity.shownText("Купить билет") != null }
        toolbarAction(activity, R.id.view_action_settings)
        AppTestSupport.waitUntil("the card's actions") { activity.shownText("Удалить карту") != null }
        tap(activity.shownText("Удалить карту")!!)
        // The delete confirmation is an AppCompat AlertDialog. Its positive button is clicked
        // directly.
        AppTestSupport.waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitUntil("the card gone") { bankCards(session).length() == 0 && activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        AppTestSupport.waitUntil("the card gone from the dashboard") { activity.shownText("Зарплатная") == null && activity.shownText("Мои карты") != null }
    }

    @Test
    fun bankCardStopListAndSolvencyCheckOpen() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79992010008") { user ->
            // one card refused at a validator (a debt), one whose bank asks for a check
            bindBankCard(user.accessToken, "4000000000000077")
            bindBankCard(user.accessToken, "4000000000000085")
            // The "Denied" result puts the first card in the stop list with a debt. The
            // "CheckSolvency" result makes the second card's bank ask for a check.
            server.tap("0077", 6_500, result = "Denied")
            server.tap("0085", 6_500, result = "CheckSolvency")
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the cards") { activity.shownText("• 0077") != null && activity.shownText("• 0085") != null }

        // the debt: its warning with the sum, whose button opens the stop list
        tap(activity.shownText("• 0077")!!)
        // Worked example: the refused fare of 6_500 kopecks appears as 65 ₽ in the warning.
        AppTestSupport.waitUntil("the debt's warning") { activity.shownText("Карта в стоп-листе. Оплатите задолженность 65 ₽") != null }
        save(activity, "bank-card-debt")
        tap(activity.shownText("Оплатить")!!)
        AppTestSupport.waitUntil("the stop list") { activity.shownScreen()?.javaClass?.simpleName == "StopListFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the details again") { activity.shownScreen()?.javaClass?.simpleName == "BankCardDetailsFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the dashboard") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" && activity.shownText("• 0085") != null }

        // the check: its warning's help, then its button opens the solvency check
        tap(activity.shownText("• 0085")!!)
        AppTestSupport.waitUntil("the check's warning") { activity.shownText("Карта в стоп-листе. Проверьте её, чтобы снова оплачивать проезд") != null }
        val warning = activity.allShown().single { it.id == R.id.card_warning_item_view }
        // The warning's icon opens the check's help.
        tap(warning.findViewById(R.id.card_warning_icon))
        AppTestSupport.waitUntil("the check's help") { activity.shownText("Проверка карты") != null }
        save(activity, "bank-card-solvency-help")
        tap(activity.shownText("Понятно")!!)
        AppTestSupport.waitUntil("the help closed") { activity.shownText("Проверка карты") == null }
        tap(activity.shownText("Проверить")!!)
        AppTestSupport.waitUntil("the solvency check") { activity.shownScreen()?.javaClass?.simpleName == "SolvencyCheckFragment" }
    }

    @Test
    fun cardInfoScreensButtonsOpenWhatTheyOpen() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79992010009", municipalityId = 4) { user ->
            bindBankCard(user.accessToken, "4000000000000093")
            registerTransportCard(user.accessToken, "123456780009", "samara")
        }
        val activity = controller.get()
        fun shown() = activity.shownScreen()?.javaClass?.simpleName
        // Waits for the info list to have items, then scrolls to its end. If the text is not
        // there, it scrolls back to the top. It then waits for the text and taps it, so an item at
        // either end of the list is reached.
        fun infoAction(text: String) {
            val items = activity.findViewById<RecyclerView>(R.id.card_info_recycler)
            AppTestSupport.waitUntil("the info's items") { items?.adapter?.itemCount ?: 0 > 0 }
            items.scrollToPosition(items.adapter!!.itemCount - 1)
            settle()
            if (activity.shownText(text) == null) items.scrollToPosition(0)
            AppTestSupport.waitUntil("$text on the info") { activity.shownText(text) != null }
            tap(activity.shownText(text)!!)
        }
        AppTestSupport.waitUntil("the cards") { activity.shownText("• 0093") != null && activity.shownText("• 0009") != null }

        // the bank card's info: its add button opens the card types, its help the help
        tap(activity.shownText("• 0093")!!)
        AppTestSupport.waitUntil("the bank card's details") { shown() == "BankCardDetailsFragment" && activity.shownText("Поездки") != null }
        toolbarAction(activity, R.id.view_action_info)
        AppTestSupport.waitUntil("the bank card's info") { shown() == "InfoFragment" }
        save(activity, "bank-card-info")
        infoAction("Добавить карту")
        AppTestSupport.waitUntil("the card types") { shown() == "ChooseCardTypeFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the details again") { shown() == "BankCardDetailsFragment" }
        toolbarAction(activity, R.id.view_action_info)
        AppTestSupport.waitUntil("the bank card's info") { shown() == "InfoFragment" }
        infoAction("Перейти в помощь")
        AppTestSupport.waitUntil("the help") { shown() == "HelpFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the info again") { shown() == "InfoFragment" }
        infoAction("Понятно")
        AppTestSupport.waitUntil("the details again") { shown() == "BankCardDetailsFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the dashboard") { shown() == "HomeFragment" && activity.shownText("• 0009") != null }

        // the transport card's info: its top-up goes back to the card and offers its tariffs
        tap(activity.shownText("• 0009")!!)
        AppTestSupport.waitUntil("the transport card's details") { shown() == "TransportCardDetailsFragment" }
        toolbarAction(activity, R.id.view_action_info)
        AppTestSupport.waitUntil("the transport card's info") { shown() == "InfoFragment" }
        infoAction("Пополнить")
        // The info's top-up goes back to the card's details and opens a dialog whose class name
        // starts with ChoosingReplenishType.
        AppTestSupport.waitUntil("the top-up's tariffs") {
            shown() == "TransportCardDetailsFragment" && activity.dialogs().any { it.javaClass.simpleName.startsWith("ChoosingReplenishType") }
        }
    }

    @Test
    fun trainTicketAndPaymentMethodsInfoButtonsOpenWhatTheyOpen() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79992010010")
        val activity = controller.get()
        fun shown() = activity.shownScreen()?.javaClass?.simpleName
        // Looks only in the activity's own window for the one toolbar that has a help item. It
        // runs that item as if it were chosen from the menu.
        fun toolbarHelp() {
            activity.window.decorView.allShown().filterIsInstance<Toolbar>().single { it.menu.findItem(R.id.help_action) != null }
                .menu.performIdentifierAction(R.id.help_action, 0)
            settle()
        }

        // train tickets: their info's link about the service opens the about screen
        AppTestSupport.waitUntil("the train tickets' block") { activity.findViewById<View>(R.id.train_ticket_info_view)?.isShown == true }
        // The train block holds more than one "Купить билет" text; the last one is tapped.
        tap(activity.findViewById<View>(R.id.train_ticket_info_view).allShown().last { it is TextView && it.text.toString() == "Купить билет" })
        AppTestSupport.waitUntil("the train tickets") { shown() == "TrainTicketFragment" }
        toolbarHelp()
        AppTestSupport.waitUntil("the train tickets' info") { shown() == "InfoFragment" && activity.allShown().any { it is TextView && it.text.endsWith("Подробнее о сервисе") } }
        save(activity, "train-ticket-info")
        val about = activity.allShown().first { it is TextView && it.text.endsWith("Подробнее о сервисе") } as TextView
        (about.text as android.text.Spanned).getSpans(0, about.text.length, android.text.style.ClickableSpan::class.java).single().onClick(about)
        AppTestSupport.waitUntil("the about screen") { shown() == "AboutFragment" }

        // payment methods: their info's subscription button goes back and starts the subscription
        // with the bank chosen in the banks' sheet
        for (back in listOf("InfoFragment", "TrainTicketFragment", "HomeFragment")) {
            activity.onBackPressedDispatcher.onBackPressed()
            AppTestSupport.waitUntil("back to $back") { shown() == back }
        }
        tap(activity.findViewById(R.id.home_profile_screen))
        AppTestSupport.waitUntil("the profile") { activity.shownText("Способы оплаты") != null }
        tap(activity.shownText("Способы оплаты")!!)
        AppTestSupport.waitUntil("the payment methods") { shown() == "PaymentMethodsFragment" }
        toolbarHelp()
        AppTestSupport.waitUntil("the payment methods' info") { shown() == "InfoFragment" }
        val items = activity.findViewById<RecyclerView>(R.id.card_info_recycler)
        items.scrollToPosition(items.adapter!!.itemCount - 1)
        settle()
        AppTestSupport.waitUntil("the subscription's button") { activity.shownText("Подключить") != null }
        save(activity, "payment-methods-info")
        tap(activity.shownText("Подключить")!!)
        AppTestSupport.waitUntil("the banks' sheet") {
            shown() == "PaymentMethodsFragment" && activity.dialogs().any { it.javaClass.simpleName == "BankListBottomSheetFragment" }
        }
        // Tapping "Подключить" must create exactly one unpaid subscription entry in the ledger.
        assertEquals(1, server.ledger.entries().count { it.purpose == "Подписка СБП" && !it.isPaid })
    }

    @Test
    fun addedCardPopupTopsUpTheNewCard() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010011", municipalityId = 4)
        val activity = controller.get()
        AppTestSupport.waitUntil("the dashboard's add button") { activity.findViewById<View>(R.id.add_button)?.isShown == true }
        activity.findViewById<View>(R.id.add_button).performClick()
        AppTestSupport.waitUntil("the card types") { activity.shownText("ОТК") != null }
        tap(addButtonOf(activity, "ОТК"))
        AppTestSupport.waitUntil("the ways of adding") { activity.shownText("Ввести номер карты") != null }
        tap(activity.shownText("Ввести номер карты")!!)
        AppTestSupport.waitUntil("the number screen") { activity.shownScreen()?.javaClass?.simpleName == "EnteringCardRequisitesFragment" }
        // The number field is the only EditText shown, and it takes the full 12-digit number.
        activity.allShown().filterIsInstance<EditText>().single().setText("123456780011")
        settle()
        tap(activity.allShown().single { it is TextView && it.text.toString() == "Добавить" })

        // the card added: its popup's top-up offers the new card's tariffs
        AppTestSupport.waitUntil("the card added") { activity.shownText("Карта добавлена") != null }
        save(activity, "transport-card-added")
        // The new card is the account's only transport card, so it is the first in the backend's
        // list.
        assertEquals("123456780011", JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards").getJSONObject(0).getString("cardNumber"))
        tap(activity.shownText("Пополнить")!!)
        AppTestSupport.waitUntil("the new card's tariffs") {
            // The popup's top-up closes the popup and opens a dialog whose class name starts with
            // ChoosingReplenishType.
            activity.shownText("Карта добавлена") == null && activity.dialogs().any { it.javaClass.simpleName.startsWith("ChoosingReplenishType") }
        }
        save(activity, "transport-card-added-top-up")
    }

    @Test
    @Config(shadows = [ShadowAppsFlyerLib::class], instrumentedPackages = ["com.appsflyer"])
    fun qrTicketLinkOpensTheTicketsPurchase() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79992010015")
        val activity = controller.get()
        fun shown() = activity.shownScreen()?.javaClass?.simpleName
        // The VIEW intent goes to the running activity through newIntent, as when a link is opened
        // from outside the app.
        fun openLink(link: String) = controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
        AppTestSupport.waitUntil("the dashboard") { shown() == "HomeFragment" && activity.shownText("Мои карты") != null }

        // a vehicle's QR code opened by the phone's camera: a link naming no vehicle leaves the
        // dashboard as it is; the bus's link opens its trip
        openLink("https://pay.example/qr?route=m1")
        // settle lets the link's handling run, so the check that home is still shown is not made
        // too early.
        settle()
        assertEquals("HomeFragment", shown())
        openLink("https://pay.example/qr?deep_link_value=770001")
        // the seed's bus м1: a single ride for 70 ₽
        AppTestSupport.waitUntil("the bus's trip") { shown() == "BuyQrCodeTicketFragment" && activity.shownText("70 ₽") != null }
        assertNotNull(activity.shownText("Разовый"))
        save(activity, "qr-ticket-link")
    }

    @Test
    @Config(shadows = [ShadowNfcDispatch::class, ShadowMifareClassic::class])
    fun unrecordedPaymentPopupWritesTheCardThenRecordedPopup() {
        // NFC is switched on before sign-in, so the app finds it available from its start.
        ShadowNfcDispatch.switchOn()
        val number = "0123450012"
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010012") { user ->
            // a top-up over NFC, paid, but not yet written on the card
            val card = registerTransportCard(user.accessToken, number, "Troika")
            // The NFC top-up of 20000 kopecks is paid but not written, so the backend lists it as
            // an unwritten payment.
            post("mobile/TransportCardNfc/CardRefill?paymentType=Spek", user.accessToken, json("""{"dashboardCardId":"$card","tariffId":"troika-wallet","sum":20000}"""))
            server.payInvoice("Пополнение карты")
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the card") { activity.shownText("• 0012") != null }

        // the card tapped: its top-up finds the payment not written and hands it to the dashboard
        tap(activity.shownText("• 0012")!!)
        AppTestSupport.waitUntil("the unwritten payment's popup") { activity.shownText("Есть незаписанный платёж") != null }
        save(activity, "unrecorded-payment")
        tap(activity.shownText("Записать на карту")!!)
        AppTestSupport.waitUntil("the writer") { activity.shownScreen()?.javaClass?.simpleName == "NfcWriterFragment" }

        // the card held to the phone: written, and the written payment's popup, then the bank's offer
        val card = MifareClassicCard(byteArrayOf(0x04, 0x12, 0x34, 0x56)).apply {
            val key = sectorKey("04123456").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            setKeys(8, key, key)
            setSectorData(8, ByteArray(48).also { image ->
                sectorCardNumber(number).chunked(2).map { it.toInt(16).toByte() }.toByteArray().copyInto(image, 0)
                java.nio.ByteBuffer.wrap(image, 16, 4).putInt(5_000)
            })
        }
        // The tag-discovered intent reaches the activity as a new intent, as when the card is held
        // to the phone.
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card)!!)
        AppTestSupport.waitUntil("the written payment's popup") { activity.shownText("Платёж записан") != null }
        save(activity, "recorded-payment")
        // Worked example: the 5_000 already on the card plus the 20000 top-up gives 25_000 at the
        // same offset.
        assertEquals(25_000, java.nio.ByteBuffer.wrap(card.sectorData(8), 16, 4).int)
        // After the write the backend must list no unwritten payments for this user.
        assertEquals(0, JSONArray(AppTestSupport.get(server, "mobile/TransportCardNfc/GetUnwritedNfcPayment", session.accessToken)).length())
        tap(activity.shownText("На главную")!!)
        AppTestSupport.waitUntil("the bank's offer") { activity.shownText("Платите картой банка") != null }
        save(activity, "bank-offer")
        // close_icon puts the bank's offer away, and the dashboard with the card shows again.
        tap(activity.allShown().single { it.id == R.id.close_icon })
        AppTestSupport.waitUntil("the dashboard") { activity.shownText("Платите картой банка") == null && activity.shownText("• 0012") != null }
    }

    @Test
    fun cardsActionsScreenRenamesOneTroikaAndDeletesAnother() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010013") { user ->
            registerTransportCard(user.accessToken, "0123450013", "Troika")
            registerTransportCard(user.accessToken, "0123450113", "Troika")
        }
        val activity = controller.get()
        fun shown() = activity.shownScreen()?.javaClass?.simpleName
        // Opens a card's actions screen from home. The settings item is tapped again on each poll
        // while the top-up screen is shown, so a tap that comes too early is repeated.
        fun openActions(last4: String) {
            AppTestSupport.waitUntil("the card $last4") { shown() == "HomeFragment" && activity.shownText("• $last4") != null }
            tap(activity.shownText("• $last4")!!)
            AppTestSupport.waitUntil("the card's top-up") { shown() == "ExtendedReplenishFragment" && activity.findViewById<View>(R.id.unified_type_tariff_btn) != null }
            // the settings answer once the card's tariffs are in
            AppTestSupport.waitUntil("the card's actions") {
                if (shown() == "ExtendedReplenishFragment") toolbarAction(activity, R.id.view_action_settings)
                shown() == "CardsActionsScreenFragment"
            }
        }

        // rename: an empty name keeps the button off; the new name on the backend and the dashboard
        openActions("0013")
        save(activity, "cards-actions")
        tap(activity.shownText("Переименовать")!!)
        AppTestSupport.waitUntil("the rename sheet") { activity.allShown().any { it.id == R.id.editable_text } }
        val name = activity.allShown().single { it.id == R.id.editable_text } as TextView
        val rename = activity.allShown().single { it is android.widget.Button && (it.parent as View).id == R.id.input_text_bottom_sheet_action_positive }
        name.text = ""
        AppTestSupport.waitUntil("the button off") { !rename.isEnabled }
        name.text = "Рабочая"
        AppTestSupport.waitUntil("the button on") { rename.isEnabled }
        tap(rename)
        AppTestSupport.waitUntil("the new name on the dashboard") { shown() == "HomeFragment" && activity.shownText("Рабочая") != null }
        val cards = JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards")
        // The renamed card is picked out by its number, since the backend holds two cards.
        assertEquals("Рабочая", (0 until cards.length()).map { cards.getJSONObject(it) }.single { it.getString("cardNumber") == "0123450013" }.getString("name"))

        // delete after the confirmation: gone from the backend and the dashboard
        openActions("0113")
        tap(activity.shownText("Удалить карту")!!)
        AppTestSupport.waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion passes when home no longer shows the deleted card, still shows the other one,
        // and the backend holds one transport card.
        AppTestSupport.waitUntil("the card gone") {
            shown() == "HomeFragment" && activity.shownText("• 0113") == null && activity.shownText("• 0013") != null &&
                JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards").length() == 1
        }
    }

    @Test
    fun subscriptionBannerOpensThePaymentWidgetWhoseEventsReachTheHandlers() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010014")
        val activity = controller.get()
        AppTestSupport.waitUntil("the subscription's banner") { activity.shownText("Подписка с выгодой на поездки и покупки") != null }
        tap(activity.shownText("Подписка с выгодой на поездки и покупки")!!)

        // the widget opens for the user's session
        val token = JSONObject("""{"t":${post("mobile/PartnershipNetwork/CreateSessionOrRegisterClient", session.accessToken, json(""))}}""").getString("t")
        lateinit var opened: android.content.Intent
        AppTestSupport.waitUntil("the widget started") {
            // nextStartedActivity hands out each started intent once, so the matching intent is
            // kept in opened as it goes past.
            shadowOf(activity).nextStartedActivity?.also { opened = it }?.component?.className == ru.tornetia.sdk.WidgetActivity::class.java.name
        }
        assertEquals(token, opened.getStringExtra("EXTRA_TOKEN"))
        // The widget activity is built from the same intent the app started, so it sees the app's
        // token.
        val widget = org.robolectric.Robolectric.buildActivity(ru.tornetia.sdk.WidgetActivity::class.java, opened).setup().get()
        val page = shadowOf(widget.findViewById<android.webkit.WebView>(ru.tornetia.sdk.R.id.widget_web_view))
        assertEquals("${server.widgetUrl}?token=$token", page.lastLoadedUrl)
        save(widget, "payment-widget")

        // the page as the widget's web view loads it: its events go to the app's bridge
        val html = http.newCall(Request.Builder().url(page.lastLoadedUrl).build()).execute().use { it.body!!.string() }
        // Finds the data-event value of the element whose text is exactly the label. That value is
        // posted to the bridge as the page would post it.
        fun event(label: String) = Regex("data-event=\"([^\"]+)\"[^>]*>$label<").find(html)!!.groupValues[1]
        val bridge = page.getJavascriptInterface(ru.tornetia.sdk.WidgetActivity.BRIDGE_NAME) as ru.tornetia.sdk.WidgetActivity.MobileEventBridge
        fun postFromPage(message: String) {
            bridge.postMessage(message)
            settle()
        }
        // on load it asks whether Google Pay is ready: not here
        postFromPage(Regex("post\\('([^']+)'\\)</script>").find(html)!!.groupValues[1])
        val answer = ru.tornetia.sdk.model.MobileEvent.parseFrom(
            android.util.Base64.decode(Regex("onMobileEvent\\('([^']+)'\\)").find(page.lastEvaluatedJavascript)!!.groupValues[1], android.util.Base64.NO_WRAP)
        )
        assertEquals(ru.tornetia.sdk.model.MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_RESPONSE, answer.type)
        assertFalse(answer.isReadyToPay)
        // its promo code to the clipboard
        postFromPage(event("Скопировать промокод"))
        // The promo code is read from the page's text, and the clipboard must hold exactly that
        // code after the copy event.
        val code = Regex("Ваш промокод: ([A-Z0-9-]+)").find(html)!!.groupValues[1]
        val clipboard = widget.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // its link shared through the phone's chooser
        postFromPage(event("Поделиться"))
        // The share event starts the chooser. The wrapped share intent is in EXTRA_INTENT, and its
        // text must be the widget's URL with the token.
        val share = shadowOf(widget).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("${server.widgetUrl}?token=$token", share.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun transportCardPaymentsInfoTopUpAndDelete() {
        val topUpDaysAgo = 60L
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010003", municipalityId = 4) { user ->
            val card = registerTransportCard(user.accessToken, "123456789012", "samara")
            registerTransportCard(user.accessToken, "210987654321", "samara")
            // one top-up paid two months ago, one today
            for ((sum, daysAgo) in listOf(15_000 to topUpDaysAgo, 20_000 to 0L)) {
                // The backend's clock is moved back by daysAgo, the top-up is paid and the
                // dashboard is read on that day, then the clock is moved forward again. For 0 days
                // the clock does not move.
                server.passTime(java.time.Duration.ofDays(-daysAgo))
                post("mobile/CardRefill/PaymentType/Spek", user.accessToken, json("""{"cardId":"$card","tariffId":"smr-wallet","sum":$sum}"""))
                server.payInvoice("Пополнение карты")
                AppTestSupport.get(server, "mobile/Dashboard/GET", user.accessToken) // settled on that day
                server.passTime(java.time.Duration.ofDays(daysAgo))
            }
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the dashboard") { activity.shownText("• 9012") != null }
        tap(activity.shownText("• 9012")!!)
        val payments = activity.findViewById<RecyclerView>(R.id.payments_recycler_view)
        AppTestSupport.waitUntil("the two payments") { payments != null && payments.isShown && payments.childCount == 2 }
        assertNotNull(activity.shownText("Операции"))
        save(activity, "transport-card-details")
        // the month's chip keeps this month's top-up, three months' both; a second tap takes it off
        val today = java.time.LocalDate.now()
        // Counts the two top-ups whose day is on or after from. Worked example: on a first of
        // March, three months back is the first of December and 60 days back is the 31st of
        // December, so both count. The month's start always leaves only today's top-up.
        fun paidSince(from: java.time.LocalDate) = listOf(topUpDaysAgo, 0L).count { !today.minusDays(it).isBefore(from) }
        // The list is looked up again on every call, so a view rebuilt after navigation is still
        // read.
        fun shownPayments() = activity.findViewById<RecyclerView>(R.id.payments_recycler_view)?.takeIf { it.isShown }?.adapter?.itemCount
        tap(activity.shownText("Месяц")!!)
        AppTestSupport.waitUntil("the month's payments") { shownPayments() == paidSince(today.withDayOfMonth(1)) }
        tap(activity.shownText("3 месяца")!!)
        AppTestSupport.waitUntil("three months' payments") { shownPayments() == paidSince(today.withDayOfMonth(1).minusMonths(3)) }
        tap(activity.shownText("3 месяца")!!)
        AppTestSupport.waitUntil("all payments") { shownPayments() == 2 }
        // a filter whose load fails: the error's retry resets the filters' dates and loads every payment
        server.outage("mobile/TransportCard/GetPaymentHistory")
        tap(activity.shownText("6 месяцев")!!)
        AppTestSupport.waitUntil("the load's error") { activity.shownText("Повторить") != null }
        save(activity, "transport-card-payments-error")
        tap(activity.shownText("Повторить")!!)
        AppTestSupport.waitUntil("the payments again") { activity.shownText("Повторить") == null && shownPayments() == 2 }
        // the reset takes the chip off too: the same chip tapped again filters anew
        server.outage("mobile/TransportCard/GetPaymentHistory")
        tap(activity.shownText("Месяц")!!)
        AppTestSupport.waitUntil("the month's error") { activity.shownText("Повторить") != null }
        tap(activity.shownText("Повторить")!!)
        AppTestSupport.waitUntil("every payment") { activity.shownText("Повторить") == null && shownPayments() == 2 }
        tap(activity.shownText("Месяц")!!)
        AppTestSupport.waitUntil("the month's payments again") { shownPayments() == paidSince(today.withDayOfMonth(1)) }

        // the card's info screen and its button back
        activity.window.decorView.allShown().filterIsInstance<Toolbar>().single { it.menu.findItem(R.id.view_action_info) != null }
            .menu.performIdentifierAction(R.id.view_action_info, 0)
        AppTestSupport.waitUntil("the info screen") { activity.shownScreen()?.javaClass?.simpleName == "InfoFragment" }
        AppTestSupport.waitUntil("the info's items") { activity.shownText("Перейти в помощь") != null }
        // The info's button is at the end of the list and must be scrolled into view before it can
        // be found.
        activity.findViewById<RecyclerView>(R.id.card_info_recycler).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        activity.waitFor("the info's button") { activity.shownText("Понятно") != null }
        save(activity, "transport-card-info")
        tap(activity.shownText("Понятно")!!)
        AppTestSupport.waitUntil("the details again") { activity.shownScreen()?.javaClass?.simpleName == "TransportCardDetailsFragment" }

        // top up: the card's two tariffs are offered in the top-up sheet
        AppTestSupport.waitUntil("the top-up button") { activity.shownText("Пополнить") != null }
        tap(activity.shownText("Пополнить")!!)
        AppTestSupport.waitUntil("the top-up choice") { activity.dialogs().any { it.javaClass.simpleName.startsWith("ChoosingReplenishType") } }
        save(activity, "transport-card-top-up")
        // Every open dialog is dismissed and settled, so the top-up sheet is gone before the
        // toolbar's settings are used.
        activity.dialogs().forEach { it.dismiss() }
        settle()

        // delete after the confirmation: gone from the backend and the dashboard
        activity.window.decorView.allShown().filterIsInstance<Toolbar>().single { it.menu.findItem(R.id.view_action_settings) != null }
            .menu.performIdentifierAction(R.id.view_action_settings, 0)
        AppTestSupport.waitUntil("the settings sheet") { activity.shownText("Удалить карту") != null }
        tap(activity.shownText("Удалить карту")!!)
        AppTestSupport.waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitUntil("the card gone on the backend") {
            JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards").length() == 1
        }
        AppTestSupport.waitUntil("the card gone from the dashboard") { activity.shownText("• 4321") != null && activity.shownText("• 9012") == null }
    }

    @Test
    fun transportCardPaymentReceiptDatesFilterAndRename() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010006", municipalityId = 4) { user ->
            val card = registerTransportCard(user.accessToken, "123456780006", "samara")
            for (sum in listOf(15_000, 20_000)) {
                post("mobile/CardRefill/PaymentType/Spek", user.accessToken, json("""{"cardId":"$card","tariffId":"smr-wallet","sum":$sum}"""))
                server.payInvoice("Пополнение карты")
            }
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the dashboard") { activity.shownText("• 0006") != null }
        tap(activity.shownText("• 0006")!!)
        val payments = activity.findViewById<RecyclerView>(R.id.payments_recycler_view)
        AppTestSupport.waitUntil("the two payments") { payments != null && payments.isShown && payments.childCount == 2 }

        // the newest payment's row: its actions sheet, then its receipt on the web page screen
        val history = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/GetPaymentHistory", session.accessToken))
            .getJSONArray("transportCardPayment").getJSONObject(0)
        assertEquals(20_000, history.getInt("paymentSum"))
        // The first attached row is the newest payment, the one whose receipt URL was read above.
        tap(payments.getChildAt(0))
        AppTestSupport.waitUntil("the payment's actions") { activity.shownText("Получить чек") != null }
        save(activity, "transport-card-payment-actions")
        tap(activity.shownText("Получить чек")!!)
        AppTestSupport.waitUntil("the receipt") { activity.shownScreen()?.javaClass?.simpleName == "WebActionFragment" }
        // The receipt screen holds one WebView, and its last loaded URL must be the backend's
        // receipt URL.
        val page = activity.shownScreen()!!.requireView().allViews().filterIsInstance<android.webkit.WebView>().single()
        AppTestSupport.waitUntil("the receipt's page") { shadowOf(page).lastLoadedUrl == history.getString("receiptUrl") }
        save(activity, "transport-card-receipt")
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the details again") { activity.shownScreen()?.javaClass?.simpleName == "TransportCardDetailsFragment" }
        // the screen's view is made anew on the way back
        fun shownPayments() = activity.findViewById<RecyclerView>(R.id.payments_recycler_view)?.takeIf { it.isShown }?.adapter?.itemCount

        // a period before today holds none of today's top-ups (its chip shows the period; tapped
        // again it takes the period off); one ending today holds both
        val today = java.time.LocalDate.now()
        tap(activity.shownText("Период")!!)
        pickDates(activity, today.minusDays(3), today.minusDays(1))
        AppTestSupport.waitUntil("the empty period") { activity.shownText("Операций с такими фильтрами нет") != null }
        save(activity, "transport-card-empty-period")
        tap(activity.shownText("${chipDate(today.minusDays(3))}—${chipDate(today.minusDays(1))}")!!)
        AppTestSupport.waitUntil("no period") { activity.shownText("Период") != null && shownPayments() == 2 }
        tap(activity.shownText("Период")!!)
        // A period from three days ago up to today holds both of today's top-ups, and the chip
        // shows that range.
        pickDates(activity, today.minusDays(3), today)
        AppTestSupport.waitUntil("the period's payments") {
            activity.shownText("${chipDate(today.minusDays(3))}—${chipDate(today)}") != null && shownPayments() == 2
        }

        // rename through the settings sheet: the new name on the backend and on the dashboard
        activity.window.decorView.allShown().filterIsInstance<Toolbar>().single { it.menu.findItem(R.id.view_action_settings) != null }
            .menu.performIdentifierAction(R.id.view_action_settings, 0)
        AppTestSupport.waitUntil("the settings sheet") { activity.shownText("Переименовать") != null }
        tap(activity.shownText("Переименовать")!!)
        AppTestSupport.waitUntil("the rename sheet") { activity.allShown().any { it.id == R.id.editable_text } }
        (activity.allShown().single { it.id == R.id.editable_text } as TextView).text = "Рабочая"
        settle()
        tap(activity.allShown().single { it is android.widget.Button && (it.parent as View).id == R.id.input_text_bottom_sheet_action_positive })
        AppTestSupport.waitUntil("the new name on the dashboard") {
            activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" && activity.allShown().any { it.id == R.id.card_name_gpb && (it as TextView).text.toString() == "Рабочая" }
        }
        assertEquals("Рабочая", JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards").getJSONObject(0).getString("name"))
    }

    @Test
    fun reorderCardsIsStoredAndShown() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992010005") { user ->
            registerTransportCard(user.accessToken, "0123456789", "Troika")
            bindBankCard(user.accessToken, "5555555555554444")
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the cards") { activity.shownText("• 4444") != null }
        // top gives each card's vertical place in the window. The transport card, added first,
        // must start above the bank card.
        assertTrue(activity.shownText("• 6789")!!.top() < activity.shownText("• 4444")!!.top())
        tap(activity.shownText("Изменить порядок карт")!!)
        AppTestSupport.waitUntil("the order screen") { activity.shownText("Порядок карт") != null }
        val cards = activity.findViewById<RecyclerView>(R.id.cards_recycler)
        AppTestSupport.waitUntil("the cards to order") { cards.childCount == 2 }
        // The first card is dragged by its handle to below the second, and the new order is then
        // saved.
        dragFirstDown(cards)
        save(activity, "cards-order")
        tap(activity.shownText("Сохранить")!!)
        AppTestSupport.waitUntil("back on the dashboard") { activity.shownText("Мои карты") != null }
        AppTestSupport.waitUntil("the new order") {
            activity.shownText("• 4444")?.let { bank -> activity.shownText("• 6789")?.let { bank.top() < it.top() } } == true
        }
        val stored = JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken))
        // The stored order must match what is shown: the bank card's sortOrder below the transport
        // card's.
        assertTrue(
            stored.getJSONArray("bankCards").getJSONObject(0).getInt("sortOrder") <
                stored.getJSONArray("transportCards").getJSONObject(0).getInt("sortOrder")
        )
    }

    // ---- the backend's card endpoints, as the app's add-card screens call them ----------------

    private val http = OkHttpClient()

    /**
     * Sends the body with the user's bearer token and returns the response text. A status other
     * than 2xx throws, with the path, the code and the body, so setup fails where the call was
     * refused.
     */
    private fun post(path: String, token: String, body: RequestBody): String =
        http.newCall(Request.Builder().url(server.baseUrl + path).post(body).header("Authorization", "Bearer $token").build())
            .execute().use { response ->
                val text = response.body?.string().orEmpty()
                check(response.isSuccessful) { "$path answered ${response.code}: $text" }
                text
            }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    /** TransportCard/RegisterCard as the manual entry screen sends it; the new card's id. */
    private fun registerTransportCard(token: String, number: String, type: String): String =
        JSONObject(
            post("mobile/TransportCard/RegisterCard", token, json("""{"cardName":"","cardNumber":"$number","cardType":"$type","registrationType":"Manual"}"""))
        ).getString("id")

    /** A bank card binding: the register call, the number typed on the acquiring page, the bank paying it; the card's id. */
    private fun bindBankCard(token: String, pan: String): String {
        // Binding takes three steps. The register call opens an invoice. The card number is posted
        // to the invoice's acquiring page. payInvoice pays the binding. The invoice's info then
        // names the new card's id.
        val invoice = JSONObject(post("mobile/Card/RegisterCard", token, json("{}"))).getString("invoiceId")
        post("acquiring/$invoice", token, FormBody.Builder().add("pan", pan).build())
        server.payInvoice("Привязка")
        return JSONObject(AppTestSupport.get(server, "mobile/Card/GetInvoiceInfo?invoiceId=$invoice", token)).getString("cardId")
    }

    private fun bankCards(session: AppTestSupport.Session): JSONArray =
        JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("bankCards")

    // ---- the screen ---------------------------------------------------------------------------

    private fun FragmentActivity.waitFor(what: String, condition: () -> Boolean) = try {
        AppTestSupport.waitUntil(what, 10_000, condition)
    } catch (e: AssertionError) {
        windows().forEach { root -> println("WINDOW ${root.isShown} " + root.allViews().filterIsInstance<TextView>().map { "${it.text}${if (it.isShown) "" else "(hidden)"}" }) }
        println("FRAGMENTS " + supportFragmentManager.fragments)
        throw e
    }

    /**
     * Walks the view tree depth first, this view before its children, hidden views included.
     */
    private fun View.allViews(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    /**
     * Runs 20 rounds of idling the main looper followed by a 10 ms real sleep, at least 200 ms in
     * all. Work done on other threads has that time to post back to the main thread.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /**
     * A view that is not shown drops its whole subtree, so only visible views are listed, in tree
     * order.
     */
    private fun View.allShown(): List<View> =
        if (!isShown) emptyList() else listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allShown() } } ?: emptyList())

    /** The activity's window and the windows of the dialogs shown over it (by any screen, the dashboard's tab too). */
    private fun FragmentActivity.allShown(): List<View> = windows().flatMap { it.allShown() }

    /**
     * The activity's window comes first, then the window of each dialog fragment in the order
     * dialogs finds them.
     */
    private fun FragmentActivity.windows(): List<View> = listOf(window.decorView) + dialogs().mapNotNull { it.dialog?.window?.decorView }

    private fun FragmentActivity.dialogs(): List<DialogFragment> {
        // Walks each fragment's child manager too, so dialogs opened by nested fragments, such as
        // the dashboard's tab, are found.
        fun dialogs(manager: androidx.fragment.app.FragmentManager): List<DialogFragment> =
            manager.fragments.flatMap { fragment -> listOfNotNull(fragment as? DialogFragment) + dialogs(fragment.childFragmentManager) }
        return dialogs(supportFragmentManager)
    }

    /**
     * lastOrNull prefers the latest match. Text in a dialog's window wins over the same text on
     * the screen beneath it.
     */
    private fun FragmentActivity.shownText(text: String): View? =
        allShown().lastOrNull { it is TextView && it.text.toString() == text }

    private fun View.top(): Int = IntArray(2).also { getLocationInWindow(it) }[1]

    /** A tap on a view: the click goes to the nearest clickable view around it. */
    private fun tap(view: View) {
        // Climbs the parents until a clickable view is found. If none is clickable, the view
        // itself is clicked. settle then lets the click's results show.
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        settle()
    }

    private fun refreshDashboard(activity: FragmentActivity) {
        // mListener is private, so it is read by reflection. Its onRefresh is then called
        // directly, doing what a pull to refresh would do.
        val swipe = activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_container)
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** The add button of the card type whose name is shown on ChooseCardType. */
    private fun addButtonOf(activity: FragmentActivity, cardName: String): View {
        // Climbs from the card type's name to the first ancestor that holds an add_card_button.
        // The last shown TextView inside that button is what gets tapped.
        var row: View = activity.shownText(cardName)!!
        while (row.findViewById<View>(R.id.add_card_button) == null) row = row.parent as View
        return row.findViewById<View>(R.id.add_card_button).allShown().last { it is TextView }
    }

    /** A drag of the first card by its handle, past the second one. */
    private fun dragFirstDown(cards: RecyclerView) {
        val handle = cards.getChildAt(0).findViewById<View>(R.id.drag_icon)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { cards.getLocationInWindow(it) }
        // The touch point is the handle's centre, measured relative to the RecyclerView, since the
        // events are sent to the list itself.
        val x = (at[0] - origin[0] + handle.width / 2).toFloat()
        var y = (at[1] - origin[1] + handle.height / 2).toFloat()
        val down = SystemClock.uptimeMillis()
        // Every event keeps the same down time, so the list reads them as one gesture.
        fun event(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        cards.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        settle()
        // Worked example: 10 moves of a quarter of a row's height each carry the finger 2.5 rows
        // down, past the second card.
        repeat(10) {
            y += cards.getChildAt(0).height / 4f
            cards.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE))
            shadowOf(Looper.getMainLooper()).idle()
        }
        cards.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        settle()
    }

    /** A tap on an item of a card details' toolbar. */
    private fun toolbarAction(activity: FragmentActivity, item: Int) {
        activity.window.decorView.allShown().filterIsInstance<Toolbar>().single { it.menu.findItem(item) != null }
            .menu.performIdentifierAction(item, 0)
        settle()
    }

    /** A day as the period chip writes it (day, short Russian month, year). */
    private fun chipDate(day: java.time.LocalDate): String =
        "${day.dayOfMonth} ${listOf("янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")[day.monthValue - 1]} ${day.year}"

    /** Days picked on the date range picker's calendar (each day's cell tapped), then saved. */
    private fun pickDates(activity: FragmentActivity, from: java.time.LocalDate, to: java.time.LocalDate) {
        // The Material date range picker must be open first. Its months list holds one grid per
        // month.
        AppTestSupport.waitUntil("the date picker") { activity.allShown().any { it.id == com.google.android.material.R.id.mtrl_calendar_months } }
        val months = activity.allShown().single { it.id == com.google.android.material.R.id.mtrl_calendar_months } as RecyclerView
        for (day in listOf(from, to)) {
            // Each cell's item is its day's start as UTC epoch millis, so the wanted day is looked
            // up by the same value.
            val millis = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
            val last = months.adapter!!.itemCount - 1
            // The current month is taken to be the adapter's last position. Worked example: a day
            // in the previous month gives back = 1 and scrolls to last − 1.
            val back = java.time.temporal.ChronoUnit.MONTHS.between(day.withDayOfMonth(1), java.time.LocalDate.now().withDayOfMonth(1)).toInt()
            months.scrollToPosition(last - back)
            settle()
            val grid = months.allViews().filterIsInstance<android.widget.GridView>().first { g ->
                (0 until g.adapter.count).any { g.adapter.getItem(it) == millis }
            }
            val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == millis }
            // The grid's children are counted from its first visible position, so the child's
            // index is the position less that offset.
            grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
            settle()
        }
        // The confirm button saves the picked range and closes the picker.
        tap(activity.allShown().single { it.id == com.google.android.material.R.id.confirm_button })
    }

    /**
     * settle runs first so the pictures show the settled screen. Each window is drawn into its own
     * bitmap, and windows with zero width are skipped.
     */
    private fun save(activity: android.app.Activity, name: String) {
        settle()
        ((activity as? FragmentActivity)?.windows() ?: listOf(activity.window.decorView)).forEachIndexed { index, root ->
            if (root.width == 0) return@forEachIndexed
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // Files go under target in basedir, or in the working directory when that property is
            // unset. Windows after the first get their index as a suffix.
            val file = File(System.getProperty("basedir", "."), "target/dashboard-$name${if (index > 0) "-$index" else ""}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
