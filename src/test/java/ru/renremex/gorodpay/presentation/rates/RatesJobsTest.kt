/*
 * The rates jobs from the app's start: a signed-in user with a bank card (bound on the backend and
 * paid as the bank would) opens the card from the dashboard and its "buy a ticket" action, picks a
 * rate from the backend's offers (grouped one row per ticket type), chooses the start day on the
 * ticket's details (a missing day is the error the screen shows) and the payment card in its chooser,
 * opens the recurrent-payment consent's link on the confirmation, confirms with the purchase warning
 * and waits for the invoice: unpaid, the flow closes and the backend holds the open invoice, which
 * allows recurrent charges; paid by the test, the success screen follows and the ticket is on the
 * card, whose details sheet shows it and opens its receipt. A pass without payment types warns and
 * sends the user to help. Then the rule the rates list rests on: offers of one type make one row.
 */
package ru.renremex.gorodpay.presentation.rates

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import java.util.Date
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.toRateKey
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.allViews
import ru.renremex.gorodpay.presentation.AppTestSupport.buttonIn
import ru.renremex.gorodpay.presentation.AppTestSupport.buttonWithText
import ru.renremex.gorodpay.presentation.AppTestSupport.clickId
import ru.renremex.gorodpay.presentation.AppTestSupport.clickText
import ru.renremex.gorodpay.presentation.AppTestSupport.clickTextIn
import ru.renremex.gorodpay.presentation.AppTestSupport.settle
import ru.renremex.gorodpay.presentation.AppTestSupport.shownById
import ru.renremex.gorodpay.presentation.AppTestSupport.shownDialogs
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.snapshot
import ru.renremex.gorodpay.presentation.AppTestSupport.snapshotDialog
import ru.renremex.gorodpay.presentation.AppTestSupport.tapLink
import ru.renremex.gorodpay.presentation.AppTestSupport.texts
import ru.renremex.gorodpay.presentation.AppTestSupport.textsIn
import ru.renremex.gorodpay.presentation.AppTestSupport.viewById
import ru.renremex.gorodpay.presentation.AppTestSupport.views
import ru.renremex.gorodpay.presentation.AppTestSupport.waitForDialog
import ru.renremex.gorodpay.presentation.AppTestSupport.waitForScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.waitWhileTheClockRuns
import ru.renremex.gorodpay.rates.presentation.main.view.RateItem
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w360dp-h640dp-xhdpi")
class RatesJobsTest {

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

    private lateinit var activity: FragmentActivity
    private val root: View get() = activity.window.decorView

    @Test
    fun rateWithStartDayBoughtAndLeftUnpaid() {
        val session = openRates("79992400011")
        // the backend's six offers of the region are four rows, one per ticket type
        assertEquals(listOf("Проездной на 30 дней", "20 поездок", "Кошелёк 1000 ₽", "Проездной на 90 дней"), activity.texts("rates_title"))
        assertEquals(listOf("2 900 ₽", "1 200 ₽", "1 000 ₽", "7 500 ₽"), activity.texts("rates_price"))
        assertEquals(listOf("Безлимит", "20 поездок", "1 100 рублей", "Безлимит"), activity.texts("rates_trip"))
        activity.snapshot("rates")

        rateRow("Проездной на 30 дней").performClick()
        activity.waitForScreen("TicketDetailsFragment")
        AppTestSupport.waitUntil("the start days") { activity.views<RadioButton>().isNotEmpty() }
        val days = activity.views<RadioButton>().map { it.text.toString() }
        assertEquals(3, days.size)
        activity.snapshot("rates-ticket-details")

        // no start day chosen: the screen asks for it and stays
        activity.buttonIn("rates_ticket_details_payment_layout").performClick()
        AppTestSupport.waitUntil("the missing day reported") { activity.texts("snack_text_view").contains("Заполните обязательные поля") }
        assertEquals("TicketDetailsFragment", activity.shownScreen()?.javaClass?.simpleName)

        activity.views<RadioButton>()[1].performClick()
        activity.buttonIn("rates_ticket_details_payment_layout").performClick()
        activity.waitForScreen("ConfirmPurchaseFragment")
        AppTestSupport.waitUntil("the pass confirmed") { activity.texts("rates_confirm_ticket_type") == listOf("Проездной на 30 дней") }
        assertEquals("2900 ₽", activity.texts("rates_confirm_payment_sum").single())
        activity.snapshot("rates-confirm-purchase")

        // the consent to recurrent payments: its link opens the documents, back to the confirmation
        tapLink(activity.viewById("confirm_recurrent_accept") as TextView, "согласие на рекуррентные платежи")
        activity.waitForScreen("AboutFragment")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen("ConfirmPurchaseFragment")
        activity.buttonIn("rates_confirm_payment_layout").performClick()
        val warning = activity.waitForDialog()
        assertTrue(textsIn(warning).contains("Перед покупкой"))
        activity.snapshotDialog("rates-purchase-warning")
        buttonWithText(warning, "Продолжить").performClick()
        AppTestSupport.waitUntil("the invoice awaited") { activity.texts("loading_subtitle").contains("Проверяем оплату проездного") }
        activity.snapshot("rates-awaiting-invoice")

        // the bank never pays: the checks run out and the flow closes back to the dashboard
        val invoice = server.ledger.entries().single { !it.isPaid && "Проездной на 30 дней" in it.purpose }
        assertEquals(290000L, invoice.amountKopecks)
        assertFalse(invoice.isPaid)
        // paid by the bank card, the purchase allows the card to be charged again (the consent shown)
        assertTrue(invoice.recurrent)
        waitWhileTheClockRuns("the flow closed") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        val status = JSONObject(AppTestSupport.get(server, "mobile/ProductPurchase/GetInvoiceInfo?invoiceId=${invoice.invoiceId}", session.accessToken))
        assertEquals("Created", status.getString("status"))

        // a pass no payment type is offered for: the warning, whose help button opens the help tab
        openRatesFromDashboard()
        rateRow("Проездной на 90 дней").performClick()
        activity.waitForScreen("TicketDetailsFragment")
        val noPayment = activity.waitForDialog()
        assertTrue(textsIn(noPayment).containsAll(listOf("Оплата недоступна", "Для этого проездного нет доступных способов оплаты. Обратитесь в поддержку")))
        activity.snapshotDialog("rates-no-payment-types")
        buttonWithText(noPayment, "Помощь").performClick()
        activity.waitForScreen("HomeFragment")
        AppTestSupport.waitUntil("the help tab") { textsIn(root).contains("Транспортная карта") }
        activity.snapshot("rates-help")
    }

    @Test
    fun ratePaidIsOnTheCardWithItsDetailsAndReceipt() {
        openRates("79992400012")
        rateRow("20 поездок").performClick()
        activity.waitForScreen("TicketDetailsFragment")

        // the payment chooser: the card the user paid with before, СБП chosen, then the card again
        AppTestSupport.waitUntil("the payment type") { activity.texts("choose_payment_type_button").singleOrNull()?.isNotBlank() == true }
        val card = activity.texts("choose_payment_type_button").single()
        activity.clickId("choose_payment_type_button")
        val methods = activity.waitForDialog()
        assertTrue(textsIn(methods).contains("СБП"))
        activity.snapshotDialog("rates-payment-methods")
        clickTextIn(methods, "СБП")
        AppTestSupport.waitUntil("СБП chosen") { shownDialogs(activity.supportFragmentManager).isEmpty() && activity.texts("choose_payment_type_button") == listOf("СБП") }
        activity.clickId("choose_payment_type_button")
        activity.waitForDialog()
        // the sheet shown now (read again each time) and the main clock moving on, as its list's frames do
        fun chooser() = shownDialogs(activity.supportFragmentManager).last().dialog!!.window!!.decorView
        AppTestSupport.waitUntil("the card in the chooser") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            textsIn(chooser()).any { card.removePrefix("• ") in it }
        }
        clickTextIn(chooser(), textsIn(chooser()).first { card.removePrefix("• ") in it })
        AppTestSupport.waitUntil("the card chosen") { shownDialogs(activity.supportFragmentManager).isEmpty() && activity.texts("choose_payment_type_button") == listOf(card) }

        // the ticket's info and its expiry help, each a sheet the user closes
        activity.clickId("view_action_info")
        val info = activity.waitForDialog()
        assertTrue(textsIn(info).contains("20 поездок в течение 45 дней со дня покупки"))
        buttonWithText(info, "Понятно").performClick()
        settle()
        val expiry = Date(System.currentTimeMillis() + 45L * 24 * 3600 * 1000)
        val expiryText = java.text.SimpleDateFormat("dd.MM.yy", java.util.Locale("ru")).format(expiry)
        activity.viewById("rates_ticket_details_question_icon").performClick()
        val help = activity.waitForDialog()
        assertTrue(textsIn(help).joinToString().contains(expiryText))
        buttonWithText(help, "Понятно").performClick()
        settle()

        activity.buttonIn("rates_ticket_details_payment_layout").performClick()
        activity.waitForScreen("ConfirmPurchaseFragment")
        activity.buttonIn("rates_confirm_payment_layout").performClick()
        buttonWithText(activity.waitForDialog(), "Продолжить").performClick()
        AppTestSupport.waitUntil("the invoice awaited") { activity.texts("loading_subtitle").isNotEmpty() }

        server.payInvoice("Проездной «20 поездок»")
        waitWhileTheClockRuns("the paid invoice seen") { activity.shownScreen()?.javaClass?.simpleName == "PurchaseSuccessFragment" }
        assertTrue(textsIn(root).joinToString().contains("20 поездок"))
        activity.snapshot("rates-purchase-success")

        activity.buttonIn("rates_success_finish_button").performClick()
        activity.waitForScreen("HomeFragment")
        AppTestSupport.waitUntil("the card on the dashboard") { textsIn(root).any { it.startsWith("Mir •") } }
        activity.clickText(textsIn(root).first { it.startsWith("Mir •") })
        activity.waitForScreen("BankCardDetailsFragment")
        AppTestSupport.waitUntil("the ticket on the card") { textsIn(root).contains("Осталось 20 поездок") }
        activity.snapshot("rates-card-with-ticket")

        // the ticket's details sheet: its name, its trips and its receipt
        activity.clickText("Осталось 20 поездок")
        val sheet = activity.waitForDialog()
        AppTestSupport.waitUntil("the ticket's details") { textsIn(sheet).any { "0 из 20" in it || "20" in it } }
        assertEquals("20 поездок", textsIn(sheet, "ticket_details_bottom_sheet_title").single())
        activity.snapshotDialog("rates-ticket-details-sheet")
        activity.buttonIn("ticket_details_bottom_sheet_receipt_action_button", sheet).performClick()
        AppTestSupport.waitUntil("the receipt") { activity.shownScreen()?.javaClass?.simpleName == "ReceiptFragment" }
        AppTestSupport.waitUntil("the receipt's lines") { textsIn(root).any { "20 поездок" in it } }
        activity.snapshot("rates-receipt")
    }

    @Test
    fun offersOfOneTicketTypeMakeOneRowPricedFromTheCheapest() {
        fun offer(type: Long, id: String, price: Double, name: String) = PrepayTicketForPurchaseInfo(
            ticketTypeId = type, allPrepayTicketId = id, availablePaymentTypes = emptyList(),
            accounting = AccountingTicketType.UNLIMITED, activationType = ActivationType.DAY, summa = null, trip = null,
            price = price, periodType = PeriodType.DAY, periodQnt = 30, expireDate = null, ticketTypeName = name,
            isAvailable = true, description = null, activationDate = null, isPrivilegeTicket = false, privilegeActivationData = null
        )
        val offers = listOf(
            offer(101, "101-a", 2900.0, "Проездной на 30 дней"),
            offer(102, "102", 1200.0, "20 поездок"),
            offer(101, "101-b", 2500.0, "Проездной на 30 дней"),
        )
        // the rates module's own row builder (internal to it, so reached by its compiled name)
        val toRateItems = Class.forName("ru.renremex.gorodpay.rates.presentation.main.view.RateItemKtKt")
            .methods.single { it.name.startsWith("toRateItems") }
        val rows = (toRateItems.invoke(null, offers.groupBy { it.toRateKey() }) as List<*>).map { it as RateItem }
        assertEquals(listOf("Проездной на 30 дней", "20 поездок"), rows.map { it.title })
        assertEquals(listOf(true, false), rows.map { it.isShowPriceFrom })
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("2 500 ₽", rows[0].price.getString(resources).replace('\u00a0', ' ').replace('\u202f', ' '))
    }

    // ---- the way there ------------------------------------------------------------------------

    /** Signs a user up with a bank card, opens the card from the dashboard and its rates. */
    private fun openRates(phone: String): AppTestSupport.Session {
        allowNotifications()
        val (controller, session) = AppTestSupport.startSignedIn(server, phone) { AppTestSupport.bindBankCard(server, it.accessToken) }
        activity = controller.get()
        openRatesFromDashboard()
        return session
    }

    private fun openRatesFromDashboard() {
        AppTestSupport.waitUntil("the card on the dashboard") { activity.shownById("card_info_container") != null }
        activity.shownById("card_info_container")!!.performClick()
        activity.waitForScreen("BankCardDetailsFragment")
        AppTestSupport.waitUntil("the card's actions") { activity.shownById("action") != null }
        activity.shownById("action")!!.performClick()
        activity.waitForScreen("RatesFragment")
        AppTestSupport.waitUntil("the rates") { activity.texts("rates_title").isNotEmpty() }
    }

    /** The dashboard asks for the notification permission on its start: the user allowed it before. */
    private fun allowNotifications() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    // ---- finding and tapping ------------------------------------------------------------------

    private fun rateRow(title: String): View =
        allViews(root).first { it.javaClass.simpleName == "RateItemView" && allViews(it).any { v -> (v as? TextView)?.text?.toString() == title } }
}
