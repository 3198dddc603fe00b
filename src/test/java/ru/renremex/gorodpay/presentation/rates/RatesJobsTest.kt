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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import java.time.Duration
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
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
        assertEquals(listOf("Проездной на 30 дней", "20 поездок", "Кошелёк 1000 ₽", "Проездной на 90 дней"), texts("rates_title"))
        assertEquals(listOf("2 900 ₽", "1 200 ₽", "1 000 ₽", "7 500 ₽"), texts("rates_price"))
        assertEquals(listOf("Безлимит", "20 поездок", "1 100 рублей", "Безлимит"), texts("rates_trip"))
        snapshot("rates")

        rateRow("Проездной на 30 дней").performClick()
        waitForScreen("TicketDetailsFragment")
        AppTestSupport.waitUntil("the start days") { views<RadioButton>().isNotEmpty() }
        val days = views<RadioButton>().map { it.text.toString() }
        assertEquals(3, days.size)
        snapshot("rates-ticket-details")

        // no start day chosen: the screen asks for it and stays
        buttonIn("rates_ticket_details_payment_layout").performClick()
        AppTestSupport.waitUntil("the missing day reported") { texts("snack_text_view").contains("Заполните обязательные поля") }
        assertEquals("TicketDetailsFragment", activity.shownScreen()?.javaClass?.simpleName)

        views<RadioButton>()[1].performClick()
        buttonIn("rates_ticket_details_payment_layout").performClick()
        waitForScreen("ConfirmPurchaseFragment")
        AppTestSupport.waitUntil("the pass confirmed") { texts("rates_confirm_ticket_type") == listOf("Проездной на 30 дней") }
        assertEquals("2900 ₽", texts("rates_confirm_payment_sum").single())
        snapshot("rates-confirm-purchase")

        // the consent to recurrent payments: its link opens the documents, back to the confirmation
        tapLink(viewById("confirm_recurrent_accept") as TextView, "согласие на рекуррентные платежи")
        waitForScreen("AboutFragment")
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("ConfirmPurchaseFragment")
        buttonIn("rates_confirm_payment_layout").performClick()
        val warning = waitForDialog()
        assertTrue(textsIn(warning).contains("Перед покупкой"))
        snapshotDialog("rates-purchase-warning")
        buttonWithText(warning, "Продолжить").performClick()
        AppTestSupport.waitUntil("the invoice awaited") { texts("loading_subtitle").contains("Проверяем оплату проездного") }
        snapshot("rates-awaiting-invoice")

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
        waitForScreen("TicketDetailsFragment")
        val noPayment = waitForDialog()
        assertTrue(textsIn(noPayment).containsAll(listOf("Оплата недоступна", "Для этого проездного нет доступных способов оплаты. Обратитесь в поддержку")))
        snapshotDialog("rates-no-payment-types")
        buttonWithText(noPayment, "Помощь").performClick()
        waitForScreen("HomeFragment")
        AppTestSupport.waitUntil("the help tab") { textsIn(root).contains("Транспортная карта") }
        snapshot("rates-help")
    }

    @Test
    fun ratePaidIsOnTheCardWithItsDetailsAndReceipt() {
        openRates("79992400012")
        rateRow("20 поездок").performClick()
        waitForScreen("TicketDetailsFragment")

        // the payment chooser: the card the user paid with before, СБП chosen, then the card again
        AppTestSupport.waitUntil("the payment type") { texts("choose_payment_type_button").singleOrNull()?.isNotBlank() == true }
        val card = texts("choose_payment_type_button").single()
        clickId("choose_payment_type_button")
        val methods = waitForDialog()
        assertTrue(textsIn(methods).contains("СБП"))
        snapshotDialog("rates-payment-methods")
        clickTextIn(methods, "СБП")
        AppTestSupport.waitUntil("СБП chosen") { dialogs(activity.supportFragmentManager).isEmpty() && texts("choose_payment_type_button") == listOf("СБП") }
        clickId("choose_payment_type_button")
        waitForDialog()
        // the sheet shown now (read again each time) and the main clock moving on, as its list's frames do
        fun chooser() = dialogs(activity.supportFragmentManager).last().dialog!!.window!!.decorView
        AppTestSupport.waitUntil("the card in the chooser") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            textsIn(chooser()).any { card.removePrefix("• ") in it }
        }
        clickTextIn(chooser(), textsIn(chooser()).first { card.removePrefix("• ") in it })
        AppTestSupport.waitUntil("the card chosen") { dialogs(activity.supportFragmentManager).isEmpty() && texts("choose_payment_type_button") == listOf(card) }

        // the ticket's info and its expiry help, each a sheet the user closes
        clickId("view_action_info")
        val info = waitForDialog()
        assertTrue(textsIn(info).contains("20 поездок в течение 45 дней со дня покупки"))
        buttonWithText(info, "Понятно").performClick()
        settle()
        val expiry = Date(System.currentTimeMillis() + 45L * 24 * 3600 * 1000)
        val expiryText = java.text.SimpleDateFormat("dd.MM.yy", java.util.Locale("ru")).format(expiry)
        viewById("rates_ticket_details_question_icon").performClick()
        val help = waitForDialog()
        assertTrue(textsIn(help).joinToString().contains(expiryText))
        buttonWithText(help, "Понятно").performClick()
        settle()

        buttonIn("rates_ticket_details_payment_layout").performClick()
        waitForScreen("ConfirmPurchaseFragment")
        buttonIn("rates_confirm_payment_layout").performClick()
        buttonWithText(waitForDialog(), "Продолжить").performClick()
        AppTestSupport.waitUntil("the invoice awaited") { texts("loading_subtitle").isNotEmpty() }

        server.payInvoice("Проездной «20 поездок»")
        waitWhileTheClockRuns("the paid invoice seen") { activity.shownScreen()?.javaClass?.simpleName == "PurchaseSuccessFragment" }
        assertTrue(textsIn(root).joinToString().contains("20 поездок"))
        snapshot("rates-purchase-success")

        buttonIn("rates_success_finish_button").performClick()
        waitForScreen("HomeFragment")
        AppTestSupport.waitUntil("the card on the dashboard") { textsIn(root).any { it.startsWith("Mir •") } }
        clickText(textsIn(root).first { it.startsWith("Mir •") })
        waitForScreen("BankCardDetailsFragment")
        AppTestSupport.waitUntil("the ticket on the card") { textsIn(root).contains("Осталось 20 поездок") }
        snapshot("rates-card-with-ticket")

        // the ticket's details sheet: its name, its trips and its receipt
        clickText("Осталось 20 поездок")
        val sheet = waitForDialog()
        AppTestSupport.waitUntil("the ticket's details") { textsIn(sheet).any { "0 из 20" in it || "20" in it } }
        assertEquals("20 поездок", textsIn(sheet, "ticket_details_bottom_sheet_title").single())
        snapshotDialog("rates-ticket-details-sheet")
        buttonIn(sheet, "ticket_details_bottom_sheet_receipt_action_button").performClick()
        AppTestSupport.waitUntil("the receipt") { activity.shownScreen()?.javaClass?.simpleName == "ReceiptFragment" }
        AppTestSupport.waitUntil("the receipt's lines") { textsIn(root).any { "20 поездок" in it } }
        snapshot("rates-receipt")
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
        val (controller, session) = AppTestSupport.startSignedIn(server, phone) { bindBankCard(it) }
        activity = controller.get()
        openRatesFromDashboard()
        return session
    }

    private fun openRatesFromDashboard() {
        AppTestSupport.waitUntil("the card on the dashboard") { shownById("card_info_container") != null }
        shownById("card_info_container")!!.performClick()
        waitForScreen("BankCardDetailsFragment")
        AppTestSupport.waitUntil("the card's actions") { shownById("action") != null }
        shownById("action")!!.performClick()
        waitForScreen("RatesFragment")
        AppTestSupport.waitUntil("the rates") { texts("rates_title").isNotEmpty() }
    }

    /** The bank card the user binds: the backend's binding invoice, paid as the bank pays it. */
    private fun bindBankCard(session: AppTestSupport.Session) {
        val request = Request.Builder().url(server.baseUrl + "mobile/Card/RegisterCard")
            .post("{}".toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer ${session.accessToken}").build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
        server.payInvoice("Привязка банковской карты")
    }

    /** The dashboard asks for the notification permission on its start: the user allowed it before. */
    private fun allowNotifications() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    // ---- finding and tapping ------------------------------------------------------------------

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /** Waits as the invoice checks do: the main looper's clock moves on a second at a time. */
    private fun waitWhileTheClockRuns(what: String, condition: () -> Boolean) =
        AppTestSupport.waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); condition() }

    private fun waitForScreen(name: String) =
        AppTestSupport.waitUntil("screen $name") { activity.shownScreen()?.javaClass?.simpleName == name && activity.shownScreen()?.view != null }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(): List<T> = all(root).filterIsInstance<T>().filter { it.isShown }

    private fun idName(view: View): String? =
        if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun shownById(id: String, within: View = root): View? = all(within).firstOrNull { idName(it) == id && it.isShown }

    private fun viewById(id: String, within: View = root): View = shownById(id, within) ?: error("no shown view $id")

    private fun clickId(id: String) {
        viewById(id).performClick()
        settle()
    }

    private fun texts(id: String): List<String> = textsIn(root, id)

    private fun textsIn(within: View, id: String? = null): List<String> =
        all(within).filter { it is TextView && it.isShown && (id == null || idName(it) == id) }.map { (it as TextView).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ') }

    private fun rateRow(title: String): View =
        all(root).first { it.javaClass.simpleName == "RateItemView" && all(it).any { v -> (v as? TextView)?.text?.toString() == title } }

    /** The button inside a layout (a payment layout, a GpbButton): the inner MaterialButton. */
    private fun buttonIn(id: String): View = buttonIn(root, id)

    private fun buttonIn(within: View, id: String): View =
        all(viewById(id, within)).last { it is android.widget.Button && it.isShown }

    private fun buttonWithText(within: View, text: String): View =
        all(within).first { it is android.widget.Button && it.isShown && (it as TextView).text.toString() == text }

    private fun clickText(text: String) {
        fun target(): View? {
            var view: View? = all(root).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            return view
        }
        AppTestSupport.waitUntil("\"$text\" to tap") { target() != null }
        target()!!.performClick()
        settle()
    }

    private fun clickTextIn(within: View, text: String) {
        var view: View? = all(within).first { (it as? TextView)?.text?.toString() == text && it.isShown }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    /** A tap on a link in a text: the touch on the link's first letter, as LinkMovementMethod takes it. */
    private fun tapLink(view: TextView, link: String) {
        val at = view.text.indexOf(link).also { check(it >= 0) { "no link $link in ${view.text}" } }
        val line = view.layout.getLineForOffset(at)
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at) + 2
        val y = view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        settle()
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        (if (fragment is DialogFragment && fragment.dialog?.isShowing == true) listOf(fragment) else emptyList()) +
            dialogs(fragment.childFragmentManager)
    }

    private fun waitForDialog(): View {
        AppTestSupport.waitUntil("a sheet") { dialogs(activity.supportFragmentManager).isNotEmpty() }
        settle()
        return dialogs(activity.supportFragmentManager).last().dialog!!.window!!.decorView
    }

    // ---- pictures -----------------------------------------------------------------------------

    private fun snapshot(name: String, view: View = root) {
        settle()
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun snapshotDialog(name: String) = snapshot(name, dialogs(activity.supportFragmentManager).last().dialog!!.window!!.decorView)
}
