/*
 * Topping up a transport card, from the start (MainActivity signed in, the stand-in backend, the
 * NFC card stand-in of stubs/nfc): a Подорожник by an amount through the plain form, a Тройка's
 * ticket through the extended form and written over NFC, an ЕКАРТА read and written over NFC and
 * topped up to be written later.
 * Each test's user has the card, and a bank card bound, before the app starts; a payment is settled
 * by the test (payInvoice), and the app's waits between its payment checks are moved on with the
 * main looper's clock.
 */
package ru.renremex.gorodpay.presentation.transportcardreplenish

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import java.nio.ByteBuffer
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.allViews
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownDialogs
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.tapLink
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice
import ru.renremex.gorodpay.stubs.backend.sectorCardNumber
import ru.renremex.gorodpay.stubs.backend.sectorKey
import ru.renremex.gorodpay.stubs.nfc.MifareClassicCard
import ru.renremex.gorodpay.stubs.nfc.ShadowMifareClassic
import ru.renremex.gorodpay.stubs.nfc.ShadowNfcDispatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-rRU-w360dp-h640dp-xhdpi", shadows = [ShadowMifareClassic::class, ShadowNfcDispatch::class])
class ReplenishJobsTest {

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

    /**
     * A Подорожник in St Petersburg and a bank card bound to the account: the card's top-up button,
     * the wallet tariff from the tariffs sheet, a sum below and one above the limits and their
     * errors, 500 ₽, the bank card from the payment-methods sheet, on the confirmation the
     * recurrent-payment consent's link (the documents) and a wrong and a right e-mail, the payment:
     * an unpaid invoice of 500 ₽ that allows recurrent charges while the app waits; paid, the
     * dashboard's success popup and the top-up in the card's history. Then the 30-day pass, which
     * asks for its first day: not payable without one, a day three days on chosen in the calendar,
     * paid: the pass on the card from that day. Last, a top-up left unpaid: once the app's checks
     * run out and its notice is closed, the confirmation again.
     */
    @Test
    fun topUpByAmount() {
        val (controller, session, paymentCard) = start("79992200001", municipalityId = 2, "Podorozhnik", "9643100000000000001")
        val activity = controller.get()
        tapCard(activity, "Подорожник")
        waitFor(activity, "the card's details") { find(activity, "Пополнить") != null }
        click(activity, "Пополнить")
        waitFor(activity, "the tariffs sheet") { find(activity, "Проездной на 30 дней") != null }
        shot(activity, "tariffs-sheet")
        click(activity, "Электронный кошелёк")
        waitFor(activity, "the top-up form") { screen(activity) == "TransportCardReplenishFragment" && byId(activity, "sum_input_layout") != null }

        val limits = "Сумма пополнения — от 100 ₽ до 3 000 ₽"
        for (sum in listOf("50", "4000")) {
            input(activity, "sum_input_layout").setText(sum)
            waitFor(activity, "the limits for $sum") { limits in texts(byId(activity, "sum_input_layout")!!) }
            assertFalse(byId(activity, "button")!!.isEnabled)
        }
        input(activity, "sum_input_layout").setText("500")
        waitFor(activity, "the sum accepted") { byId(activity, "button")!!.isEnabled }
        assertEquals(listOf("500 ₽", "От 100 ₽ до 3 000 ₽ с учётом остатка"), texts(byId(activity, "sum_input_layout")!!))
        shot(activity, "top-up")

        byId(activity, "choose_payment_type_button")!!.performClick()
        waitFor(activity, "the payment methods") { find(activity, paymentCard) != null }
        assertNotNull(find(activity, "СБП"))
        shot(activity, "payment-methods")
        click(activity, paymentCard)
        waitFor(activity, "the card chosen") { (byId(activity, "choose_payment_type_button") as TextView).text == "• " + paymentCard.takeLast(4) }
        click(activity, "Продолжить")

        waitFor(activity, "the confirmation") { screen(activity) == "ConfirmReplenishFragment" && byId(activity, "email_edit_text") != null }
        assertEquals("500 ₽", plain(byId(activity, "payment_sum")))
        // the consent to recurrent payments: its link opens the documents, back to the confirmation
        tapLink(byId(activity, "confirm_recurrent_accept") as TextView, "согласие на рекуррентные платежи")
        waitFor(activity, "the documents") { screen(activity) == "AboutFragment" }
        shot(activity, "recurrent-consent")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, "the confirmation again") { screen(activity) == "ConfirmReplenishFragment" && byId(activity, "email_edit_text") != null }
        val email = byId(activity, "email_edit_text") as TextView
        email.text = "me@example"
        waitFor(activity, "the e-mail error") { "Проверьте адрес электронной почты" in texts(byId(activity, "email_input_layout")!!) }
        email.text = "me@example.com"
        waitFor(activity, "the e-mail accepted") { byId(activity, "save_email_check_box") != null }
        assertTrue((byId(activity, "save_email_check_box") as CheckBox).isChecked)
        shot(activity, "confirm")
        click(activity, "Продолжить")

        waitFor(activity, "the payment awaited") { find(activity, "Проверяем оплату, это займёт несколько секунд") != null }
        shot(activity, "await-payment")
        val invoice = server.payInvoice("Пополнение карты Подорожник")
        assertEquals(50_000L, invoice.amountKopecks)
        // paid by the bank card, the payment allows the card to be charged again (the consent shown)
        assertTrue(invoice.recurrent)
        waitWithClock(activity, "the success popup") { find(activity, "Оплата прошла") != null }
        assertNotNull(find(activity, "Деньги поступят на Подорожник после записи на карту"))
        assertEquals("HomeFragment", screen(activity))
        shot(activity, "replenished")

        val payment = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/GetPaymentHistory", session.accessToken))
            .getJSONArray("transportCardPayment").getJSONObject(0)
        assertEquals(50_000, payment.getInt("paymentSum"))
        assertEquals(paymentCard, payment.getString("paymentCardName"))
        assertEquals("BankPr", payment.getString("status"))
        assertEquals("me@example.com", JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getString("email"))
        click(activity, "Понятно")
        tapCard(activity, "Подорожник")
        waitFor(activity, "the top-up in the card's history") { find(activity, "Пополнено на 500 ₽") != null }
        assertNotNull(find(activity, "+ 500 ₽"))
        shot(activity, "history")

        // the pass asks for its first day: the button off until a day is chosen in the calendar
        // within the next ten days; the pass then starts on that day
        click(activity, "Пополнить")
        waitFor(activity, "the tariffs sheet") { find(activity, "Проездной на 30 дней") != null }
        click(activity, "Проездной на 30 дней")
        waitFor(activity, "the pass's form") { screen(activity) == "TransportCardReplenishFragment" && byId(activity, "date_input_layout") != null }
        val today = java.time.LocalDate.now()
        val shown = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")
        waitFor(activity, "the days to choose from") { "Можно выбрать с ${today.format(shown)} по ${today.plusDays(10).format(shown)}" in texts(byId(activity, "date_input_layout")!!) }
        assertTrue("3 500 ₽" in texts(byId(activity, "sum_input_layout")!!))
        assertFalse(byId(activity, "button")!!.isEnabled)
        shot(activity, "pass-date")
        allViews(byId(activity, "date_input_layout")!!).first { it.id == com.google.android.material.R.id.text_input_end_icon }.performClick()
        val firstDay = today.plusDays(3)
        pickDay(activity, firstDay)
        shot(activity, "pass-calendar")
        byId(activity, "confirm_button")!!.performClick()
        waitFor(activity, "the day chosen") { (byId(activity, "date_input_edit_text") as TextView).text.toString() == firstDay.format(shown) }
        waitFor(activity, "the pass payable") { byId(activity, "button")!!.isEnabled }
        shot(activity, "pass-date-chosen")
        click(activity, "Продолжить")
        assertEquals(350_000L, payConfirmed(activity, "3 500 ₽", "Пополнение карты Подорожник"))
        waitWithClock(activity, "the success popup") { find(activity, "Оплата прошла") != null }
        val pass = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/CheckCardForRefill?cardId=${cardId(session)}", session.accessToken))
            .getJSONArray("currentCardRefillInfos").getJSONObject(0)
        assertEquals("Проездной на 30 дней", pass.getString("message"))
        assertEquals(firstDay.atStartOfDay().toString() + ":00", pass.getString("startDate"))
        assertEquals(firstDay.plusDays(30).atStartOfDay().toString() + ":00", pass.getString("endDate"))

        // a top-up left unpaid: the app's checks run out, its notice closed, the confirmation is
        // shown again rather than the wait
        click(activity, "Понятно")
        tapCard(activity, "Подорожник")
        waitFor(activity, "the card's details") { find(activity, "Пополнить") != null }
        click(activity, "Пополнить")
        waitFor(activity, "the tariffs sheet") { find(activity, "Электронный кошелёк") != null }
        click(activity, "Электронный кошелёк")
        waitFor(activity, "the top-up form") { screen(activity) == "TransportCardReplenishFragment" && byId(activity, "sum_input_layout") != null }
        input(activity, "sum_input_layout").setText("700")
        waitFor(activity, "the sum accepted") { byId(activity, "button")!!.isEnabled }
        click(activity, "Продолжить")
        waitFor(activity, "the confirmation") { screen(activity) == "ConfirmReplenishFragment" && byId(activity, "payment_sum")?.let { plain(it).isNotEmpty() } == true }
        val unpaidSum = plain(byId(activity, "payment_sum"))
        click(activity, "Продолжить")
        waitFor(activity, "the payment awaited") { find(activity, "Проверяем оплату, это займёт несколько секунд") != null }
        waitWithClock(activity, "no answer about the payment") { find(activity, "Не удалось получить ответ об оплате. Проверьте её статус позже в истории карты") != null }
        shot(activity, "unpaid")
        click(activity, "На главную")
        waitFor(activity, "the confirmation again") {
            screen(activity) == "ConfirmReplenishFragment" && find(activity, "Проверяем оплату, это займёт несколько секунд") == null && find(activity, unpaidSum) != null
        }
    }

    /** Taps a day in the date picker's calendar, paging on to the next month while the day is not shown. */
    private fun pickDay(activity: FragmentActivity, day: java.time.LocalDate) {
        val millis = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        fun cell(): Pair<GridView, Int>? = activity.shownWindows().flatMap { allViews(it) }.filterIsInstance<GridView>().filter { it.isShown }
            .firstNotNullOfOrNull { grid -> (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == millis }?.let { grid to it } }
        waitFor(activity, "$day in the calendar") { cell() != null || false.also { byId(activity, "month_navigation_next")?.performClick() } }
        val (grid, position) = cell()!!
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
    }

    /** Binds a bank card to the account through the acquiring page's invoice, paid; its name. */
    private fun bindBankCard(token: String): String {
        AppTestSupport.bindBankCard(server, token)
        return JSONArray(AppTestSupport.get(server, "mobile/PaymentCard/GetUserCards", token)).getJSONObject(0).getString("name")
    }

    private fun tapCard(activity: FragmentActivity, name: String) {
        waitFor(activity, "$name on the dashboard") { byIdAndText(activity, "card_name_gpb", name) != null }
        var v: View? = byIdAndText(activity, "card_name_gpb", name)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun byIdAndText(activity: FragmentActivity, name: String, text: String): View? {
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text && v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return activity.shownWindows().reversed().firstNotNullOfOrNull { walk(it) }
    }

    /**
     * A Тройка in Moscow: tapped on the dashboard it opens the extended form; the Единый page lists
     * its tickets, one is chosen and paid with the bound card; paid, the wait (AwaitPayment) finds
     * it waiting for the card and opens the writer: the card held, the ticket's last day on it, and
     * the ticket is then the card's current one; the Troika tariffs sheet offers the others.
     */
    @Test
    fun extendedReplenish() {
        ShadowNfcDispatch.switchOn()
        val (controller, session, paymentCard) = start("79992200002", municipalityId = 1, "Troika", "0123456789")
        val activity = controller.get()
        tapCard(activity, "Тройка")
        waitFor(activity, "the extended form") { screen(activity) == "ExtendedReplenishFragment" && byId(activity, "unified_type_tariff_btn") != null }
        shot(activity, "extended")
        byId(activity, "unified_type_tariff_btn")!!.performClick()
        waitFor(activity, "the Единый tickets") { find(activity, "Единый на 30 дней") != null }
        assertNotNull(find(activity, "Единый на 1 сутки"))
        shot(activity, "extended-unified")
        click(activity, "Единый на 30 дней")
        choosePaymentCard(activity, paymentCard)
        click(activity, "Продолжить")
        assertEquals(295_000L, payConfirmed(activity, "2 950 ₽", "Пополнение карты Тройка"))
        waitWithClock(activity, "the writer") { screen(activity) == "NfcWriterFragment" }
        settle(activity)
        val card = issuedCard("04A1B2C3", "0123456789", balance = 5_000, sector = 8)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the ticket written") { screen(activity) == "HomeFragment" && find(activity, "Единый билет записан на Тройку") != null }
        shot(activity, "troika-ticket-written")
        val block = ByteBuffer.wrap(card.sectorData(8), 16, 16)
        assertEquals(listOf(5_000, 1, 0), listOf(block.int, block.int, block.int))
        assertEquals(java.time.LocalDate.now().plusDays(30).toEpochDay(), block.int.toLong())
        val current = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/CheckCardForRefill?cardId=${cardId(session)}", session.accessToken))
            .getJSONArray("currentCardRefillInfos").getJSONObject(0)
        assertEquals("Единый на 30 дней", current.getString("message"))
        click(activity, "На главную")
        tapCard(activity, "Тройка")
        waitFor(activity, "the extended form") { screen(activity) == "ExtendedReplenishFragment" && byId(activity, "unified_type_tariff_btn") != null }
        byId(activity, "unified_type_tariff_btn")!!.performClick()
        settle(activity)
        shot(activity, "extended-current")
        byId(activity, "show_tariffs_button")?.let { (it as ViewGroup).getChildAt(0).performClick() }
        settle(activity)
        shot(activity, "troika-tariffs")
    }

    /**
     * An ЕКАРТА in Yekaterinburg written over NFC: the flow-type sheet's NFC way, NfcInformation,
     * another ЕКАРТА held first and its warning, then the card read (100 ₽ on it), 200 ₽ (after a
     * sum below the limit) paid with the bound card; paid, the NFC writer: the card taken away too
     * early and another ЕКАРТА show their warnings, paused the writer hands nothing on, resumed it
     * writes: the card then holds 300 ₽ and the backend the top-up written. Then a ticket: read
     * again, the tickets page (none chosen, the button off), 40 trips chosen at their fixed price,
     * paid and written: the wallet kept, the ticket's trips and last day on the card, and the
     * ticket on the backend's card. Last, the flow-type sheet's "Записать позже": the seed's one
     * tariff for it, 300 ₽ of the 1 700 ₽ left, asked under that tariff.
     */
    @Test
    fun writeOverNfc() {
        ShadowNfcDispatch.switchOn()
        val (controller, session, paymentCard) = start("79992200003", municipalityId = 3, "ECard", "7000000000000013")
        val card = issuedCard("04112233", "7000000000000013", balance = 10_000)
        val activity = controller.get()
        openEcartaReader(activity, pictures = true)
        val other = issuedCard("04445566", "7000000000000021", balance = 5_000)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(other))
        waitFor(activity, "the reader's other-card warning") { find(activity, "Это другая карта") != null }
        shownDialogs(activity.supportFragmentManager).last().dialog!!.onBackPressed()
        settle(activity)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the card read") { screen(activity) == "EcartaReplenishFragment" && byId(activity, "sum_input_layout") != null }
        shot(activity, "ecarta-replenish")
        input(activity, "sum_input_layout").setText("10")
        waitFor(activity, "the limits") { "Сумма пополнения — от 50 ₽ до 1 900 ₽" in texts(byId(activity, "sum_input_layout")!!) }
        assertFalse(byId(activity, "button")!!.isEnabled)
        input(activity, "sum_input_layout").setText("200")
        waitFor(activity, "the sum accepted") { byId(activity, "button")!!.isEnabled }
        choosePaymentCard(activity, paymentCard)
        click(activity, "Продолжить")
        assertEquals(20_000L, payConfirmed(activity, "200 ₽", "Пополнение карты ЕКАРТА"))
        waitWithClock(activity, "the writer") { screen(activity) == "NfcWriterFragment" }
        settle(activity)
        shot(activity, "nfc-writer")

        card.takeAway()
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the lost-tag warning") { find(activity, "Связь с картой прервалась") != null }
        shot(activity, "tag-lost")
        click(activity, "Попробовать ещё раз")
        card.putBack()
        settle(activity)

        controller.newIntent(ShadowNfcDispatch.tagDiscovered(other))
        waitFor(activity, "the other-card warning") { find(activity, "Это другая карта") != null }
        shot(activity, "other-card")
        assertEquals(5_000, ByteBuffer.wrap(other.sectorData(5), 16, 4).int)
        shownDialogs(activity.supportFragmentManager).last().dialog!!.onBackPressed()
        settle(activity)

        controller.pause()
        assertNull(ShadowNfcDispatch.tagDiscovered(card))
        controller.resume()
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card)!!)
        waitFor(activity, "the top-up written") { screen(activity) == "HomeFragment" && find(activity, "Записано на карту") != null }
        assertNotNull(find(activity, "На карту записано 200 ₽"))
        shot(activity, "written")
        assertEquals(30_000, ByteBuffer.wrap(card.sectorData(5), 16, 4).int)
        assertEquals(1, ByteBuffer.wrap(card.sectorData(5), 20, 4).int)
        val payment = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/GetPaymentHistory", session.accessToken))
            .getJSONArray("transportCardPayment").getJSONObject(0)
        assertEquals(20_000, payment.getInt("paymentSum"))
        assertEquals("Finished", payment.getString("status"))

        // a ticket next: read again, the tickets page (nothing chosen, nothing to pay), 40 trips
        // chosen, its fixed price confirmed and paid, written: the wallet stays, the ticket is on the card
        click(activity, "На главную")
        openEcartaReader(activity)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the card read again") { screen(activity) == "EcartaReplenishFragment" && byId(activity, "ticket_type_tariff_btn") != null }
        waitFor(activity, "the tickets") {
            // tapped again while not checked: the screen's first render of the card puts the wallet back
            (byId(activity, "ticket_type_tariff_btn") as com.google.android.material.button.MaterialButton).takeIf { !it.isChecked }?.performClick()
            find(activity, "40 поездок") != null && find(activity, "Проездной на 30 дней") != null
        }
        assertFalse(byId(activity, "button")!!.isEnabled)
        shot(activity, "ecarta-tickets")
        click(activity, "40 поездок")
        waitFor(activity, "the ticket chosen") { byId(activity, "button")!!.isEnabled }
        waitFor(activity, "its row marked") { (find(activity, "40 поездок")!!.parent as View).findViewById<android.widget.RadioButton>(ru.renremex.gorodpay.transportcardreplenish.R.id.selected_radio_button).isChecked }
        click(activity, "Продолжить")
        waitFor(activity, "the ticket's top-up") { screen(activity) == "TransportCardReplenishFragment" && byId(activity, "sum_input_layout") != null }
        waitFor(activity, "its price") { "1 480 ₽" in texts(byId(activity, "sum_input_layout")!!) }
        shot(activity, "ecarta-ticket-top-up")
        waitFor(activity, "the ticket payable") { byId(activity, "button")!!.isEnabled }
        click(activity, "Продолжить")
        assertEquals(148_000L, payConfirmed(activity, "1 480 ₽", "Пополнение карты ЕКАРТА"))
        waitWithClock(activity, "the writer") { screen(activity) == "NfcWriterFragment" }
        settle(activity)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the ticket written") { screen(activity) == "HomeFragment" && find(activity, "Записано на карту") != null }
        assertNotNull(find(activity, "Проездной записан на карту"))
        shot(activity, "ticket-written")
        val block = ByteBuffer.wrap(card.sectorData(5), 16, 16)
        assertEquals(listOf(30_000, 2, 40), listOf(block.int, block.int, block.int))
        assertEquals(java.time.LocalDate.now().plusDays(30).toEpochDay(), block.int.toLong())
        val ticket = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/CheckCardForRefill?cardId=${cardId(session)}", session.accessToken))
            .getJSONArray("currentCardRefillInfos").getJSONObject(0)
        assertEquals("40 поездок", ticket.getString("message"))
        assertEquals(40, ticket.getInt("restTrips"))
        val written = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/GetPaymentHistory", session.accessToken))
            .getJSONArray("transportCardPayment").getJSONObject(0)
        assertEquals(listOf("40 поездок", "148000", "Finished"), listOf(written.getString("description"), written.getString("paymentSum"), written.getString("status")))

        // "Записать позже": the seed's one tariff for it opens its form, the sum within what the card holds
        click(activity, "На главную")
        tapCard(activity, "ЕКАРТА")
        waitFor(activity, "the card's details") { find(activity, "Пополнить") != null }
        click(activity, "Пополнить")
        waitFor(activity, "the flow-type sheet") { find(activity, "Записать позже") != null }
        click(activity, "Записать позже")
        waitFor(activity, "the delayed top-up") { screen(activity) == "TransportCardReplenishFragment" && byId(activity, "sum_input_layout") != null }
        input(activity, "sum_input_layout").setText("300")
        waitFor(activity, "the sum accepted") { byId(activity, "button")!!.isEnabled }
        assertEquals(listOf("300 ₽", "От 50 ₽ до 1 700 ₽ с учётом остатка"), texts(byId(activity, "sum_input_layout")!!))
        shot(activity, "ecarta-delayed")
        click(activity, "Продолжить")
        assertEquals(30_000L, payConfirmed(activity, "300 ₽", "Пополнение карты ЕКАРТА"))
        val delayed = JSONObject(AppTestSupport.get(server, "mobile/TransportCard/GetPaymentHistory", session.accessToken))
            .getJSONArray("transportCardPayment").getJSONObject(0)
        assertEquals(listOf("Отложенное пополнение", "30000"), listOf(delayed.getString("description"), delayed.getString("paymentSum")))
    }

    /**
     * An ЕКАРТА with a top-up paid but not written (the writer left with back): read again, the
     * card's refill status shows the unwritten 100 ₽ and the balance read; its card-info action
     * opens the card's info, its rename action renames the card on the backend and the dashboard.
     */
    @Test
    fun ecartaRefillStatus() {
        ShadowNfcDispatch.switchOn()
        val (controller, session, paymentCard) = start("79992200004", municipalityId = 3, "ECard", "7000000000000021")
        val card = issuedCard("04778899", "7000000000000021", balance = 0)
        val activity = controller.get()
        openEcartaReader(activity)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the card read") { screen(activity) == "EcartaReplenishFragment" && byId(activity, "sum_input_layout") != null }
        input(activity, "sum_input_layout").setText("100")
        waitFor(activity, "the sum accepted") { byId(activity, "button")!!.isEnabled }
        choosePaymentCard(activity, paymentCard)
        click(activity, "Продолжить")
        payConfirmed(activity, null, "Пополнение карты ЕКАРТА")
        waitWithClock(activity, "the writer") { screen(activity) == "NfcWriterFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, "the dashboard") { screen(activity) == "HomeFragment" }

        openEcartaReader(activity)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card))
        waitFor(activity, "the refill status") { screen(activity) == "EcartaRefillStatusFragment" && find(activity, "Не записано на карту") != null }
        assertEquals("100 ₽", plain(byId(activity, "amount")))
        assertNotNull(find(activity, "Баланс карты: 0 ₽"))
        shot(activity, "refill-status")
        val toolbar = byId(activity, "toolbar") as Toolbar
        toolbar.menu.performIdentifierAction(ru.renremex.gorodpay.transportcardreplenish.R.id.view_action_info, 0)
        waitFor(activity, "the card's info") { screen(activity) != "EcartaRefillStatusFragment" }
        shot(activity, "card-info")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, "the refill status again") { screen(activity) == "EcartaRefillStatusFragment" }
        (byId(activity, "toolbar") as Toolbar).menu.performIdentifierAction(ru.renremex.gorodpay.transportcardreplenish.R.id.view_action_settings, 0)
        waitFor(activity, "the card's actions") { find(activity, "Переименовать") != null }
        shot(activity, "card-actions")
        click(activity, "Переименовать")
        waitFor(activity, "the rename sheet") { byId(activity, "editable_text") != null }
        (byId(activity, "editable_text") as TextView).text = "Моя ЕКАРТА"
        click(activity, "Сохранить")
        waitFor(activity, "the card renamed") {
            JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards").getJSONObject(0).getString("name") == "Моя ЕКАРТА"
        }
        waitFor(activity, "the new name on the dashboard") { byIdAndText(activity, "card_name_gpb", "Моя ЕКАРТА") != null }
        shot(activity, "renamed")
    }

    private fun openEcartaReader(activity: FragmentActivity, pictures: Boolean = false) {
        tapCard(activity, "ЕКАРТА")
        waitFor(activity, "the card's details") { find(activity, "Пополнить") != null }
        click(activity, "Пополнить")
        waitFor(activity, "the flow-type sheet") { find(activity, "Записать на карту через телефон") != null }
        if (pictures) shot(activity, "ecarta-flow-type")
        click(activity, "Записать на карту через телефон")
        waitFor(activity, "NfcInformation") { screen(activity) == "NfcInformationFragment" && find(activity, "Продолжить") != null }
        if (pictures) shot(activity, "nfc-information")
        click(activity, "Продолжить")
        waitFor(activity, "the reader") { screen(activity) == "EcartaNfcReaderFragment" }
        if (pictures) shot(activity, "ecarta-reader")
    }

    private fun choosePaymentCard(activity: FragmentActivity, paymentCard: String) {
        byId(activity, "choose_payment_type_button")!!.performClick()
        waitFor(activity, "the payment methods") { find(activity, paymentCard) != null }
        click(activity, paymentCard)
        waitFor(activity, "the card chosen") { (byId(activity, "choose_payment_type_button") as TextView).text == "• " + paymentCard.takeLast(4) }
    }

    private fun cardId(session: AppTestSupport.Session): String =
        JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards").getJSONObject(0).getString("id")

    /** A card as its issuer leaves it: keyed for the backend's sector, its number and a balance in the sector. */
    private fun issuedCard(uid: String, number: String, balance: Int, sector: Int = 5): MifareClassicCard {
        val card = MifareClassicCard(hex(uid))
        val key = hex(sectorKey(uid))
        card.setKeys(sector, key, key)
        val image = ByteArray(48)
        hex(sectorCardNumber(number)).copyInto(image, 0)
        ByteBuffer.wrap(image, 16, 4).putInt(balance)
        card.setSectorData(sector, image)
        return card
    }

    private fun hex(text: String): ByteArray = ByteArray(text.length / 2) { text.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    private var running: ActivityController<MainActivity>? = null

    /** The app started signed in as a new user with a transport card of this type and a bound bank card, whose name comes third. */
    private fun start(phone: String, municipalityId: Long, cardType: String, cardNumber: String): Triple<ActivityController<MainActivity>, AppTestSupport.Session, String> {
        lateinit var paymentCard: String
        val (controller, session) = AppTestSupport.startSignedIn(server, phone, municipalityId) { user ->
            api("mobile/TransportCard/RegisterCard", user.accessToken, JSONObject(mapOf("cardType" to cardType, "cardNumber" to cardNumber, "registrationType" to "Manual")))
            paymentCard = bindBankCard(user.accessToken)
        }
        running = controller
        return Triple(controller, session, paymentCard)
    }

    /** The confirmation (its sum, if given) confirmed and its invoice paid by the bank: the sum paid, in kopecks. */
    private fun payConfirmed(activity: FragmentActivity, sum: String?, purpose: String): Long {
        waitFor(activity, "the confirmation") { screen(activity) == "ConfirmReplenishFragment" && byId(activity, "payment_sum")?.let { plain(it).isNotEmpty() } == true }
        sum?.let { assertEquals(it, plain(byId(activity, "payment_sum"))) }
        click(activity, "Продолжить")
        waitFor(activity, "the payment awaited") { find(activity, "Проверяем оплату, это займёт несколько секунд") != null }
        return server.payInvoice(purpose).amountKopecks
    }

    @After
    fun closeApp() {
        running?.pause()?.stop()?.destroy()
        running = null
    }

    /** Waits as AppTestSupport.waitUntil does; on a timeout the screens shown are printed. */
    private fun waitFor(activity: FragmentActivity, what: String, condition: () -> Boolean) {
        try {
            AppTestSupport.waitUntil(what, condition = condition)
        } catch (e: AssertionError) {
            dump(activity)
            throw e
        }
    }

    /** Waits while the main looper's clock moves on, past the app's pauses between its payment checks. */
    private fun waitWithClock(activity: FragmentActivity, what: String, condition: () -> Boolean) =
        waitFor(activity, what) { condition() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) } }

    private fun screen(activity: FragmentActivity): String? = activity.shownScreen()?.javaClass?.simpleName

    /** A view's text with the no-break spaces of money amounts as plain ones. */
    private fun plain(view: View?): String = (view as TextView).text.toString().replace('\u00A0', ' ').replace('\u202F', ' ')

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrEmpty()) out += plain(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    private val http = OkHttpClient()

    private fun api(path: String, token: String, body: JSONObject): String =
        http.newCall(
            Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        ).execute().use { response -> response.body!!.string().also { check(response.isSuccessful) { "$path: $it" } } }

    private fun find(activity: FragmentActivity, text: String): View? {
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && plain(v) == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return activity.shownWindows().reversed().firstNotNullOfOrNull { walk(it) }
    }

    private fun click(activity: FragmentActivity, text: String) {
        var v: View? = find(activity, text) ?: error("no view with text $text")
        while (v != null && !v.isClickable) v = v.parent as? View
        check(v!!.performClick()) { "click on $text did nothing" }
    }

    private fun byId(activity: FragmentActivity, name: String): View? {
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v.id != View.NO_ID && v.id ushr 24 != 0 && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return activity.shownWindows().reversed().firstNotNullOfOrNull { walk(it) }
    }

    private fun input(activity: FragmentActivity, name: String): android.widget.EditText {
        fun walk(v: View): android.widget.EditText? =
            v as? android.widget.EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(byId(activity, name) ?: error("no $name"))!!
    }

    private fun shot(activity: FragmentActivity, name: String) =
        activity.shownWindows().forEachIndexed { i, root -> savePicture(root, "replenish-$name-$i") }

    private fun settle(activity: FragmentActivity) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun dump(activity: FragmentActivity) {
        println("SCREEN: ${activity.shownScreen()?.javaClass?.simpleName}")
        activity.shownWindows().forEach { printTree(it, "") }
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility == View.GONE) return
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        println("$indent${view.javaClass.simpleName}$id$text [${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }

    /**
     * The sum and the space after it selected and deleted, so only the currency sign is left: the
     * field empties, and a new sum typed then is taken.
     */
    @Test
    fun sumDeletedUpToTheCurrencySignEmptiesTheField() {
        val (controller, _, _) = start("79992200009", municipalityId = 2, "Podorozhnik", "9643100000000000001")
        val activity = controller.get()
        tapCard(activity, "Подорожник")
        waitFor(activity, "the card's details") { find(activity, "Пополнить") != null }
        click(activity, "Пополнить")
        waitFor(activity, "the tariffs sheet") { find(activity, "Электронный кошелёк") != null }
        click(activity, "Электронный кошелёк")
        waitFor(activity, "the top-up form") { screen(activity) == "TransportCardReplenishFragment" && byId(activity, "sum_input_layout") != null }

        val field = input(activity, "sum_input_layout")
        field.setText("500")
        assertEquals("500 ₽", field.text.toString())
        field.text.delete(0, "500 ".length)
        assertEquals("", field.text.toString())
        field.setText("700")
        waitFor(activity, "the sum accepted") { byId(activity, "button")!!.isEnabled }
        assertEquals("700 ₽", field.text.toString())
    }
}
