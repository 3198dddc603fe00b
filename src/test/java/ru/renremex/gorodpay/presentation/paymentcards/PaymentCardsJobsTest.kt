/*
 * The payment methods jobs from the app's start: a signed-in user whose account holds two bank
 * cards and a subscription through the faster-payment system (given through the backend as the
 * app's screens do it) opens the payment methods from the profile and sees them with the bank's
 * own pay row (whose app is missing: the message the code shows), a card bound meanwhile after a
 * refresh, one card deleted after the confirmation (gone on the backend too) and the toolbar's
 * info; sets up a subscription through the faster-payment system (the bank app chosen gets the
 * link, the bank pays it and the new subscription is listed); and chooses a saved card in the
 * payment methods sheet of a ticket's payment screen.
 */
package ru.renremex.gorodpay.presentation.paymentcards

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentCardsJobsTest {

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
    fun paymentMethodsListedRefreshedOneDeletedAfterTheConfirmationAndTheirInfo() {
        val (screen, session) = PaymentsScreen.start(server, "79992300101", "paymentcards") { user ->
            backend.bindBankCard(user, "4242424242424242")
            backend.bindBankCard(user, "5555555555554444")
            backend.subscribeSbp(user, "bank100000000002")
        }
        openPaymentMethods(screen)

        // the two cards, the subscription with its bank, the bank's own pay row
        screen.waitForText("Visa •4242")
        assertNotNull(screen.text("MasterCard •4444"))
        assertNotNull(screen.text("СБП Банк Юг"))
        assertNotNull(screen.text("Подписка СБП"))
        assertNotNull(screen.text("Gazprom Pay"))
        assertEquals(4, rows(screen).childCount)
        // a subscription is there: the button offers another bank's account
        assertNotNull(screen.text("Привязать новый счёт СБП"))
        screen.snap("payment-methods")

        // the bank's own pay row: its app is not on the phone
        screen.tapText("Gazprom Pay")
        screen.waitForText("Не найдено приложение банка для оплаты")
        screen.snap("gazprom-pay-not-found")
        screen.tapText("Понятно")
        screen.waitFor("the popup closed") { screen.text("Не найдено приложение банка для оплаты") == null }

        // a card bound meanwhile shows after a pull to refresh
        backend.bindBankCard(session, "2200000000000004")
        val mir = backend.bankCards(session).single { it.getJSONObject("cardInfo").getString("maskedNumber").endsWith("0004") }.getString("name")
        refresh(screen)
        screen.waitForText(mir)
        assertEquals(5, rows(screen).childCount)

        // delete: cancelled first, then confirmed; gone from the list and from the backend
        screen.tap(deleteIconOf(screen, "Visa •4242"))
        confirmDialog(screen, "Удалить способ оплаты?", AlertDialog.BUTTON_NEGATIVE)
        screen.settle()
        assertNotNull(screen.text("Visa •4242"))
        screen.tap(deleteIconOf(screen, "Visa •4242"))
        confirmDialog(screen, "Удалить способ оплаты?", AlertDialog.BUTTON_POSITIVE)
        screen.waitForText("Способ оплаты удалён")
        screen.waitFor("the card gone from the list") { screen.text("Visa •4242") == null }
        assertTrue(backend.paymentMethods(session).none { it.optString("maskedPan").endsWith("4242") })
        assertEquals(3, backend.paymentMethods(session).size)
        screen.snap("payment-method-deleted")

        // the toolbar's info: the payment types, and back
        toolbar(screen).menu.performIdentifierAction(R.id.help_action, 0)
        screen.waitForScreen("InfoFragment")
        screen.waitForText("Как оплатить")
        screen.snap("payment-methods-info")
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitForScreen("PaymentMethodsFragment")
    }

    @Test
    fun subscriptionSetUpThroughFasterPaymentsWithTheChosenBanksApp() {
        BankApps.install("ru.example.bank.sever", "Банк Север", "bank100000000001", 0xFF1E88E5.toInt())
        BankApps.install("ru.example.bank.yug", "Банк Юг", "bank100000000002", 0xFF43A047.toInt())
        val (screen, session) = PaymentsScreen.start(server, "79992300102", "paymentcards") { user ->
            backend.bindBankCard(user, "4242424242424242")
        }
        openPaymentMethods(screen)
        screen.waitForText("Visa •4242")

        // the first subscription is confirmed in a sheet first
        screen.tapText("Привязать быструю СБП")
        screen.waitForText("Привязать счёт через СБП?")
        screen.snap("subscription-confirm")
        screen.tapText("Привязать через СБП")

        // the banks whose apps are on the phone; the one chosen gets the subscription's link
        screen.waitForText("Выберите банк для привязки счёта")
        screen.waitForText("Банк Юг")
        assertNotNull(screen.text("Банк Север"))
        screen.snap("subscription-banks")
        val invoice = server.ledger.entries().single { !it.isPaid && "Подписка СБП" in it.purpose }
        screen.tapText("Банк Юг")
        var link: Intent? = null
        screen.waitFor("the bank app's link") {
            link = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.action == Intent.ACTION_VIEW }
            link != null
        }
        assertEquals("ru.example.bank.yug", link!!.`package`)
        assertEquals("bank100000000002", link!!.data!!.scheme)
        assertTrue(link!!.data!!.path!!.endsWith("sbp/${invoice.invoiceId}"))
        assertNull(backend.paymentMethods(session).firstOrNull { it.getString("cardPaymentType") == "SbpSubscription" })

        // the bank's app confirms and pays it; back in the app the list shows the subscription
        AppTestSupport.get(server, "sbp/${invoice.invoiceId}?bank=bank100000000002", session.accessToken)
        server.payInvoice("Подписка СБП")
        screen.comeBack()
        screen.waitForText("СБП Банк Юг")
        assertNotNull(screen.text("Привязать новый счёт СБП"))
        assertEquals("Uncertain", backend.paymentMethods(session).single { it.getString("cardPaymentType") == "SbpSubscription" }.getString("cardType"))
        screen.snap("subscription-added")
    }

    @Test
    fun methodChosenInThePaymentMethodsSheetOfATicketsPaymentScreen() {
        val (screen, session) = PaymentsScreen.start(server, "79992300103", "paymentcards") { user ->
            backend.bindBankCard(user, "4242424242424242")
            backend.bindBankCard(user, "5555555555554444")
            backend.subscribeSbp(user, "bank100000000001")
        }
        val master = backend.paymentMethods(session).single { it.optString("maskedPan").endsWith("4444") }.getString("id")

        // the dashboard's card, its ticket purchase, a ticket paid by card, SBP or subscription
        screen.tapText("• 4242")
        screen.waitForScreen("BankCardDetailsFragment")
        screen.waitFor("the card's actions") { screen.byId(R.id.action) != null }
        screen.tap(screen.byId(R.id.action)!!)
        screen.waitForScreen("RatesFragment")
        screen.tapText("Проездной на 30 дней")
        screen.waitForScreen("TicketDetailsFragment")
        val choose = screen.activity.findViewById<android.widget.TextView>(R.id.choose_payment_type_button)
        screen.waitFor("the preselected payment") { choose.text.isNotEmpty() }

        // the sheet offers SBP, the saved cards, the subscription and another card
        screen.tap(choose)
        screen.waitForText("MasterCard •4444")
        assertNotNull(screen.text("Visa •4242"))
        assertNotNull(screen.text("СБП Банк Север"))
        assertNotNull(screen.text("СБП"))
        assertNotNull(screen.text("Оплатить новой картой"))
        screen.snap("payment-methods-sheet")
        screen.tapText("MasterCard •4444")
        screen.waitFor("the sheet closed") { screen.dialogs().isEmpty() }
        screen.waitFor("the chosen card on the button") { choose.text.toString() == "• 4444" }
        screen.snap("payment-method-chosen")

        // the purchase goes out with the chosen card
        screen.tap(screen.shown().filterIsInstance<android.widget.RadioButton>().first())
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.rates_ticket_details_payment_layout)))
        screen.waitForScreen("ConfirmPurchaseFragment")
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.rates_confirm_payment_layout)))
        screen.tapText("Продолжить")
        screen.waitFor("the purchase's invoice") { server.ledger.entries().any { "Проездной на 30 дней" in it.purpose } }
        val last = org.json.JSONArray(AppTestSupport.get(server, "mobile/PaymentCard/GetUserLastPaymentInfo", session.accessToken))
        assertEquals(master, (0 until last.length()).map { last.getJSONObject(it) }.single { it.getString("paymentType") == "Spek" }.getString("paymentCardId"))
    }

    // ---- the way there and the screen's parts -------------------------------------------------


    /** Home's profile tab and its payment methods item. */
    private fun openPaymentMethods(screen: PaymentsScreen) {
        screen.tap(screen.activity.findViewById(R.id.home_profile_screen))
        screen.tapText("Способы оплаты")
        screen.waitForScreen("PaymentMethodsFragment")
    }

    private fun rows(screen: PaymentsScreen): RecyclerView = screen.activity.findViewById(R.id.payment_methods_recycler)

    private fun toolbar(screen: PaymentsScreen): Toolbar = screen.activity.findViewById(R.id.payment_toolbar)

    /** The pull to refresh, as the user's swipe ends it. */
    private fun refresh(screen: PaymentsScreen) {
        val swipe = screen.activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        screen.settle()
    }

    private fun deleteIconOf(screen: PaymentsScreen, name: String) =
        rows(screen).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .single { row -> row.allShown().any { it is android.widget.TextView && it.text.toString() == name } }
                .findViewById<android.view.View>(R.id.method_delete_icon)
        }

    private fun confirmDialog(screen: PaymentsScreen, message: String, button: Int) {
        screen.waitFor("the dialog \"$message\"") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.allShown().any { it is android.widget.TextView && it.text.toString() == message })
        dialog.getButton(button).performClick()
        screen.settle()
    }
}
