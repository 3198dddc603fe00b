/*
 * The stop list from the app's start: a signed-in user whose bank card was denied at two
 * validators (the backend's stand-in taps) opens the card from the dashboard and its stop-list
 * warning, chooses another of their cards to pay with, and pays the older debt: the bank leaves it
 * unpaid, so the checks run out and the debt waits behind the expandable header (a tap on it
 * selects nothing). The bank pays it later and a refresh drops it; the other debt, paid and paid by
 * the bank while the app checks, ends in the success dialog, and the card leaves the stop list.
 * The branch the job rests on beside it: a debt paid while another stays gives the dialog with the
 * rest to pay, whose next-payment button leads back to the list with the rest.
 */
package ru.renremex.gorodpay.presentation.stoplist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Instant
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import ru.renremex.gorodpay.presentation.paymentcards.allShown
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StopListJobsTest {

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
    fun debtsPaidWithAChosenCardUnpaidFirstThenPaidByTheBank() {
        val now = Instant.now()
        val (screen, session) = PaymentsScreen.start(server, "79992320101", "stoplist") { user ->
            backend.bindBankCard(user, "4111111111111111")
            backend.bindBankCard(user, "5105105105105100")
            server.tap("1111", 5_200, routeNumber = "15", result = "Denied", at = now.minusSeconds(5 * 3600))
            server.tap("1111", 4_600, routeNumber = "7", result = "Denied", at = now.minusSeconds(2 * 3600))
        }
        val card = backend.bankCards(session).single { it.getJSONObject("cardInfo").getString("maskedNumber").endsWith("1111") }
        val cardId = card.getJSONObject("cardInfo").getString("id")
        val master = backend.paymentMethods(session).single { it.optString("maskedPan").endsWith("5100") }.getString("id")

        // the card's details warn of the stop list and its debt; the warning's button opens the list
        screen.tapText("• 1111")
        screen.waitForScreen("BankCardDetailsFragment")
        screen.waitFor("the stop-list warning") { screen.textStarting("Карта в стоп-листе. Оплатите задолженность") != null }
        screen.tapText("Оплатить")
        screen.waitForScreen("StopListFragment")
        screen.waitFor("the two debts") { debtRows(screen).size == 2 }
        assertEquals(listOf("1 поездка на 46 ₽", "1 поездка на 52 ₽"), debtRows(screen))
        val choose = screen.activity.findViewById<android.widget.TextView>(R.id.choose_payment_type_button)
        screen.waitFor("the card paid with by default") { choose.text.toString() == "• 1111" }
        screen.snap("stop-list")

        // another card of the user's, chosen in the payment sheet (cards only)
        screen.tap(choose)
        screen.waitForText("MasterCard •5100")
        assertNull(screen.text("СБП"))
        screen.tapText("MasterCard •5100")
        screen.waitFor("the chosen card") { choose.text.toString() == "• 5100" }

        // the older debt, paid: the bank leaves it unpaid, the checks run out
        screen.tapText("1 поездка на 52 ₽")
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.payment_layout)))
        screen.waitFor("the debt's invoice") { server.ledger.entries().any { "задолженности" in it.purpose && !it.isPaid } }
        val invoice = server.ledger.entries().single { "задолженности" in it.purpose && !it.isPaid }
        assertEquals(5_200L, invoice.amountKopecks)
        screen.waitForText("Это займёт несколько секунд")
        screen.snap("stop-list-checking")
        val last = JSONArray(AppTestSupport.get(server, "mobile/PaymentCard/GetUserLastPaymentInfo", session.accessToken))
        assertEquals(master, (0 until last.length()).map { last.getJSONObject(it) }.single { it.getString("paymentType") == "Spek" }.getString("paymentCardId"))
        screen.waitWhileTheClockRuns("the checks run out") { debtRows(screen) == listOf("1 поездка на 46 ₽") }
        assertFalse(invoice.isPaid)
        val units = JSONArray(AppTestSupport.get(server, "mobile/StopList/GetTicketPayUnit/$cardId", session.accessToken))
        assertEquals(listOf("ReadyToPay", "InProcess"), (0 until units.length()).map { units.getJSONObject(it).getString("status") })

        // the waiting debt is behind the header; expanded it shows, and a tap on it selects nothing
        screen.tapText("Неоплаченные поездки")
        screen.waitFor("the waiting debt") { debtRows(screen).size == 2 }
        assertNotNull(screen.text("Ожидает подтверждения"))
        screen.snap("stop-list-expanded")
        screen.tapText("1 поездка на 52 ₽")
        assertEquals(listOf("1 поездка на 46 ₽", "1 поездка на 52 ₽"), debtRows(screen))

        // the bank pays it later: a pull to refresh drops it
        assertEquals(invoice.invoiceId, server.payInvoice("Оплата задолженности").invoiceId)
        refresh(screen)
        screen.waitFor("the paid debt gone") { debtRows(screen) == listOf("1 поездка на 46 ₽") && screen.text("Неоплаченные поездки") == null }

        // the other debt: paid by the bank while the app checks, the success dialog, the debts gone
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.payment_layout)))
        screen.waitFor("the other debt's invoice") { server.ledger.entries().any { "задолженности" in it.purpose && !it.isPaid } }
        assertEquals(4_600L, server.payInvoice("Оплата задолженности").amountKopecks)
        screen.waitWhileTheClockRuns("the success") { screen.text("Задолженность оплачена") != null }
        assertNotNull(screen.text("Оплачено 46 ₽. Карта выведена из стоп-листа"))
        screen.snap("stop-list-paid")
        screen.tapText("Понятно")
        screen.waitForScreen("BankCardDetailsFragment")
        assertEquals(0, JSONArray(AppTestSupport.get(server, "mobile/StopList/GetTicketPayUnit/$cardId", session.accessToken)).length())
        val stopList = backend.bankCards(session).single { it.getJSONObject("cardInfo").getString("id") == cardId }.getJSONObject("stoplistInfo")
        assertFalse(stopList.getBoolean("isInStopList"))
    }

    @Test
    fun debtPaidWhileAnotherStaysTellsTheRestToPay() {
        val now = Instant.now()
        val (screen, session) = PaymentsScreen.start(server, "79992320102", "stoplist") { user ->
            backend.bindBankCard(user, "4012888888881881")
            server.tap("1881", 5_200, routeNumber = "15", result = "Denied", at = now.minusSeconds(5 * 3600))
            server.tap("1881", 4_600, routeNumber = "7", result = "Denied", at = now.minusSeconds(2 * 3600))
        }
        val cardId = backend.bankCards(session).single().getJSONObject("cardInfo").getString("id")
        screen.tapText("• 1881")
        screen.waitForScreen("BankCardDetailsFragment")
        screen.waitFor("the stop-list warning") { screen.textStarting("Карта в стоп-листе. Оплатите задолженность") != null }
        screen.tapText("Оплатить")
        screen.waitFor("the two debts") { debtRows(screen).size == 2 }

        // the older debt paid by the bank while the app checks: the dialog tells the rest to pay
        screen.tapText("1 поездка на 52 ₽")
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.payment_layout)))
        screen.waitFor("the debt's invoice") { server.ledger.entries().any { "задолженности" in it.purpose && !it.isPaid } }
        assertEquals(5_200L, server.payInvoice("Оплата задолженности").amountKopecks)
        screen.waitWhileTheClockRuns("the success") { screen.text("Поездка оплачена") != null }
        assertNotNull(screen.text("Оплачено 52 ₽. Осталось оплатить 46 ₽, чтобы вывести карту из стоп-листа"))
        screen.snap("stop-list-paid-one")

        // the next payment: back to the list, the rest left
        screen.tapText("Оплатить следующую")
        screen.waitFor("the rest") { screen.dialogs().isEmpty() && debtRows(screen) == listOf("1 поездка на 46 ₽") }
        assertEquals("StopListFragment", screen.screenName())
        assertEquals(1, JSONArray(AppTestSupport.get(server, "mobile/StopList/GetTicketPayUnit/$cardId", session.accessToken)).length())
    }

    /** The pull to refresh, as the user's swipe ends it. */
    private fun refresh(screen: PaymentsScreen) {
        val swipe = screen.activity.findViewById<SwipeRefreshLayout>(R.id.stop_list_swipe_refresh_container)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        screen.settle()
    }

    /** The debt rows shown: their rides and cost. */
    private fun debtRows(screen: PaymentsScreen): List<String> =
        screen.activity.findViewById<android.view.View>(R.id.stop_list_recycler).allShown()
            .filter { it.id == R.id.stop_list_debt_trips }.map { (it as android.widget.TextView).text.toString() }
}
