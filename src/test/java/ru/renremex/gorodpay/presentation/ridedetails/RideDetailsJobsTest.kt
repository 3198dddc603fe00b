/*
 * Ride details from the app's start: a signed-in user whose bank card made four rides at the
 * validators (the backend's stand-in taps: one paid, a transfer after it, one denied, one waiting
 * for a solvency check) opens the card's rides from the dashboard and the rides' details: the
 * denied ride, not joined to any, whose details the backend first fails to give (the error and its
 * retry), its help, whose support choice opens the support dialog, and its pay-the-debt button
 * opening the stop list; the ride waiting for a check, whose help leads to the solvency check; the
 * paid ride, joined into one payment with the transfer (its help tells so), and its receipt.
 */
package ru.renremex.gorodpay.presentation.ridedetails

import androidx.appcompat.widget.Toolbar
import java.time.Instant
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsBackend
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsScreen
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RideDetailsJobsTest {

    companion object {
        private lateinit var server: BackendServer
        private lateinit var backend: PaymentsBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
            backend = PaymentsBackend(server)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    @Test
    fun ridesDetailsWithTheirHelpSupportDebtSolvencyCheckAndReceipt() {
        val now = Instant.now()
        var paid = 0L
        val (screen, session) = PaymentsScreen.start(server, "79992340101", "ridedetails") { user ->
            backend.bindBankCard(user, "4111111111111111")
            paid = server.tap("1111", 4_500, transport = "Bus", routeNumber = "15", at = now.minusSeconds(6 * 3600))!!
            server.tap("1111", 4_500, transport = "Bus", routeNumber = "40", at = now.minusSeconds(6 * 3600 - 40 * 60))
            server.tap("1111", 5_200, transport = "Tram", routeNumber = "3", result = "Denied", at = now.minusSeconds(4 * 3600))
            server.tap("1111", 4_600, transport = "Trolleybus", routeNumber = "7", result = "CheckSolvency", at = now.minusSeconds(2 * 3600))
        }
        val cardId = backend.bankCards(session).single().getJSONObject("cardInfo").getString("id")
        screen.tapText("• 1111")
        screen.waitForScreen("BankCardDetailsFragment")

        // the denied ride, its details failing once on the backend (the error and its retry)
        server.outage("mobile/Ticket/GetRideInfo")
        screen.tapText("Трамвай 3")
        screen.waitForScreen("RideDetailsFragment")
        screen.waitForText("Сервис временно недоступен")
        screen.snap("ride-error")
        screen.tap(screen.buttonIn(screen.byId(R.id.ride_details_empty)!!))
        screen.waitFor("the ride's details") { screen.byId(R.id.content) != null && screen.text("Трамвай 3") != null }
        // its help offers the debt's payment or the support; it is joined to no other ride
        screen.waitForText("Оплатить задолженность")
        assertNull(screen.text("ОБЪЕДИНЁННАЯ ОПЛАТА"))
        screen.snap("ride-denied")
        help(screen)
        screen.waitForText("Поездка не оплачена")
        screen.snap("ride-denied-help")
        screen.tapText("Написать в поддержку")
        screen.waitFor("the support dialog") { screen.dialogs().any { it.javaClass.simpleName.startsWith("Support") } }
        screen.waitForText("Поддержка")
        screen.snap("ride-support")
        screen.dialogs().last().dismiss()
        screen.waitFor("the support dialog closed") { screen.dialogs().isEmpty() }
        // its pay-the-debt button opens the card's stop list with this debt
        screen.tapText("Оплатить задолженность")
        screen.waitForScreen("StopListFragment")
        screen.waitForText("1 поездка на 52 ₽")
        back(screen, "RideDetailsFragment")
        back(screen, "BankCardDetailsFragment")

        // the ride waiting for a check: its help leads to the solvency check
        openRide(screen, "Троллейбус 7")
        help(screen)
        screen.waitForText("Нужна проверка платёжеспособности")
        screen.tapText("Пройти проверку")
        screen.waitForScreen("SolvencyCheckFragment")
        screen.waitForText("1 поездка на 46 ₽")
        back(screen, "RideDetailsFragment")
        back(screen, "BankCardDetailsFragment")

        // the paid ride and its receipt
        openRide(screen, "Автобус 15")
        val ride = JSONObject(AppTestSupport.get(server, "mobile/Ticket/GetRideInfo/$cardId/$paid?cardType=BankCard", session.accessToken))
        assertEquals("Payed", ride.getString("paymentStatus"))
        assertNotNull(screen.text(ride.getString("carrierNameWithMunicipality")))
        assertNotNull(screen.text(ride.getString("ticketSerial")))
        // paid, with the transfer 40 minutes later joined to it: its help tells of the joined payment
        assertFalse(ride.isNull("aggregationId"))
        assertNotNull(screen.text("ОБЪЕДИНЁННАЯ ОПЛАТА"))
        screen.snap("ride-paid")
        help(screen)
        screen.waitForText("Поездки объединены")
        screen.dialogs().last().dismiss()
        screen.waitFor("the help closed") { screen.dialogs().isEmpty() }
        screen.tap(screen.activity.findViewById(R.id.ride_details_receipt_button))
        screen.waitForScreen("ReceiptFragment")
        screen.waitFor("the receipt's lines") { screen.text(ride.getString("ticketSerial")) != null }
        assertNotNull(screen.text("Автобус 15"))
        screen.snap("ride-receipt")
        val lines = screen.rows(screen.activity.findViewById(R.id.receipt_recycler_view), R.id.receipt_info_title, R.id.receipt_info_text).toMap()
        assertEquals(listOf("45.00 ₽", "Автобус 15", ride.getString("ticketNumber")), listOf(lines["Итого"], lines["Маршрут"], lines["Номер билета"]))
    }

    /** Opens a ride of the card's rides by its route. */
    private fun openRide(screen: PaymentsScreen, route: String) {
        screen.tapText(route)
        screen.waitForScreen("RideDetailsFragment")
        screen.waitFor("the ride's details") { screen.text(route) != null && screen.activity.findViewById<android.view.View>(R.id.content).isShown }
    }

    private fun help(screen: PaymentsScreen) {
        screen.activity.findViewById<Toolbar>(R.id.ride_details_toolbar_layout).menu.performIdentifierAction(R.id.help_action, 0)
        screen.settle()
    }

    private fun back(screen: PaymentsScreen, to: String) {
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitForScreen(to)
    }
}
