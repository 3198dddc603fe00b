/*
 * The solvency check from the app's start: a signed-in user whose bank card waits for a solvency
 * check after two validator taps (the backend's stand-in taps) opens the card from the dashboard
 * and its warning's check, selects the older ride and checks it: the bank declines the check while
 * the app polls its invoice (the failure dialog); checked again the bank leaves it unpaid, so the
 * checks run out and the ride waits behind the expandable header (a tap on it selects nothing);
 * the bank pays it later and a refresh drops it; the other ride, paid by the bank while the app
 * polls, ends in the success dialog, which leads back to the dashboard, the card out of the stop
 * list. The branches beside it: a ride whose check was paid elsewhere meanwhile gives the
 * already-paid popup, and with nothing left to check the screen shows its empty state.
 */
package ru.renremex.gorodpay.presentation.solvencycheck

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Instant
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import ru.renremex.gorodpay.stubs.backend.declineInvoice
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SolvencyCheckJobsTest {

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
    fun rideCheckedDeclinedThenUnpaidThenPaidWithTheResultDialogs() {
        val now = Instant.now()
        val (screen, session) = PaymentsScreen.start(server, "79992330101", "solvencycheck") { user ->
            backend.bindBankCard(user, "4111111111111111")
            server.tap("1111", 5_200, routeNumber = "15", result = "CheckSolvency", at = now.minusSeconds(5 * 3600))
            server.tap("1111", 4_600, routeNumber = "7", result = "CheckSolvency", at = now.minusSeconds(2 * 3600))
        }
        val cardId = backend.bankCards(session).single().getJSONObject("cardInfo").getString("id")

        // the card's details ask for a check; the warning's button opens the rides to check
        screen.tapText("• 1111")
        screen.waitForScreen("BankCardDetailsFragment")
        screen.waitForText("Карта в стоп-листе. Проверьте её, чтобы снова оплачивать проезд")
        screen.tapText("Проверить")
        screen.waitForScreen("SolvencyCheckFragment")
        screen.waitFor("the two rides") { rideRows(screen).size == 2 }
        assertEquals(listOf("1 поездка на 46 ₽", "1 поездка на 52 ₽"), rideRows(screen))
        assertNotNull(screen.text("Выберите поездку: её стоимость спишется с карты, и карта снова станет доступна для проезда"))
        screen.snap("solvency-check")

        // the older ride checked: the bank declines it while the app polls the invoice
        screen.tapText("1 поездка на 52 ₽")
        check(screen)
        screen.waitFor("the check's invoice") { unpaidChecks() == 1 }
        assertEquals(5_200L, server.declineInvoice("Проверка платёжеспособности").amountKopecks)
        screen.waitWhileTheClockRuns("the failure") { screen.text("Проверка не пройдена") != null }
        assertNotNull(screen.text("Не удалось списать стоимость поездки. Проверьте баланс карты и попробуйте ещё раз"))
        screen.snap("solvency-check-failed")
        screen.tapText("Понятно")
        screen.waitFor("the rides again") { rideRows(screen).size == 2 && screen.dialogs().isEmpty() }

        // checked again: the bank leaves it unpaid, the checks run out, the ride waits
        screen.tapText("1 поездка на 52 ₽")
        check(screen)
        screen.waitFor("the new check's invoice") { unpaidChecks() == 1 }
        screen.waitForText("Это займёт несколько секунд")
        screen.waitWhileTheClockRuns("the checks run out") { rideRows(screen) == listOf("1 поездка на 46 ₽") }
        val units = JSONArray(AppTestSupport.get(server, "mobile/SolvencyCheck/GetTicketSolvencyUnits/$cardId", session.accessToken))
        assertEquals(listOf("ReadyToCheck", "SuccessWaitSync"), (0 until units.length()).map { units.getJSONObject(it).getString("status") })
        screen.tapText("Неоплаченные поездки")
        screen.waitFor("the waiting ride") { rideRows(screen).size == 2 }
        assertNotNull(screen.text("Ожидает подтверждения"))
        screen.snap("solvency-check-expanded")
        screen.tapText("1 поездка на 52 ₽")
        assertEquals(listOf("1 поездка на 46 ₽", "1 поездка на 52 ₽"), rideRows(screen))

        // the bank pays it later: a refresh drops it; the other ride, paid while the app polls
        assertEquals(5_200L, server.payInvoice("Проверка платёжеспособности").amountKopecks)
        refresh(screen)
        screen.waitFor("the paid ride gone") { rideRows(screen) == listOf("1 поездка на 46 ₽") }
        check(screen)
        screen.waitFor("the last check's invoice") { unpaidChecks() == 1 }
        assertEquals(4_600L, server.payInvoice("Проверка платёжеспособности").amountKopecks)
        screen.waitWhileTheClockRuns("the success") { screen.text("Проверка пройдена") != null }
        assertNotNull(screen.text("Карта снова доступна для оплаты проезда"))
        screen.snap("solvency-check-passed")
        screen.tapText("Понятно")
        screen.waitForScreen("HomeFragment")
        screen.waitForText("Visa •1111")
        assertEquals(0, JSONArray(AppTestSupport.get(server, "mobile/SolvencyCheck/GetTicketSolvencyUnits/$cardId", session.accessToken)).length())
        assertFalse(backend.bankCards(session).single().getJSONObject("stoplistInfo").getBoolean("isInStopList"))
    }

    @Test
    fun rideCheckedAfterItWasPaidElsewhereThenNothingLeftToCheck() {
        val (screen, session) = PaymentsScreen.start(server, "79992330102", "solvencycheck") { user ->
            backend.bindBankCard(user, "4012888888881881")
            server.tap("1881", 4_600, routeNumber = "7", result = "CheckSolvency", at = Instant.now().minusSeconds(3600))
        }
        val cardId = backend.bankCards(session).single().getJSONObject("cardInfo").getString("id")
        screen.tapText("• 1881")
        screen.waitForScreen("BankCardDetailsFragment")
        screen.tapText("Проверить")
        screen.waitFor("the ride") { rideRows(screen) == listOf("1 поездка на 46 ₽") }

        // the ride's check is paid elsewhere meanwhile: the app's check finds it paid
        val ride = JSONArray(AppTestSupport.get(server, "mobile/SolvencyCheck/GetTicketSolvencyUnits/$cardId", session.accessToken)).getJSONObject(0).getLong("ticketId")
        backend.post("mobile/SolvencyCheck/DoSolvencyCheck/$ride/$cardId", session.accessToken)
        assertEquals(4_600L, server.payInvoice("Проверка платёжеспособности").amountKopecks)
        check(screen)
        screen.waitForText("Поездка уже оплачена")
        assertNotNull(screen.text("Повторно оплачивать её не нужно"))
        screen.snap("solvency-check-already-paid")
        screen.tapText("Понятно")

        // nothing is left to check: a refresh gives the screen's empty state
        refresh(screen)
        screen.waitForText("Проверка пройдена")
        assertEquals(listOf<String>(), rideRows(screen))
        screen.snap("solvency-check-empty")
    }

    private fun unpaidChecks() = server.ledger.entries().count { "Проверка платёжеспособности" in it.purpose && !it.isPaid && !it.isFailed }

    /** The screen's check button, under the card the check is paid with. */
    private fun check(screen: PaymentsScreen) = screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.payment_layout)))

    /** The ride rows shown: their rides and cost. */
    private fun rideRows(screen: PaymentsScreen): List<String> =
        screen.activity.findViewById<android.view.View>(R.id.solvency_check_recycler).allShown()
            .filter { it.id == R.id.solvency_check_debt_trips }.map { (it as android.widget.TextView).text.toString() }

    /** The pull to refresh, as the user's swipe ends it. */
    private fun refresh(screen: PaymentsScreen) {
        val swipe = screen.activity.findViewById<SwipeRefreshLayout>(R.id.solvency_check_swipe_refresh_container)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        screen.settle()
    }
}
