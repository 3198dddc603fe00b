/*
 * The QR ticket jobs from the app's start: a signed-in user buys a ticket by scanning the vehicle's QR
 * code (the camera prompt refused, then allowed; the torch; a picture without a vehicle's code, the
 * error the screen shows; the right picture, decoded from the stand-in camera's frames), pays with the
 * bound bank card (unpaid, then paid by the test) and opens the ticket and its receipt; types the vehicle's number
 * (a wrong one first; before it, the camera refused for good and the offer of the settings put
 * away with the back key, which closes the scanner); pays through the faster-payment system in a region that sells by NSPK links
 * (a code that is no such link first; the bank-app link opened, the app's own link back, the
 * dashboard's offer and the ticket on the dashboard, a push's link to the ticket); and reads both QR histories (rows, the
 * transport filter chosen and dropped, a period chosen in the calendar and dropped, paging, a
 * ticket's details).
 */
package ru.renremex.gorodpay.presentation.qrcodeticket

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.corefeatures.push.presentation.GoogleMessagingService
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.allViews
import ru.renremex.gorodpay.presentation.AppTestSupport.buttonIn
import ru.renremex.gorodpay.presentation.AppTestSupport.clickId
import ru.renremex.gorodpay.presentation.AppTestSupport.clickText
import ru.renremex.gorodpay.presentation.AppTestSupport.clickTextIn
import ru.renremex.gorodpay.presentation.AppTestSupport.settle
import ru.renremex.gorodpay.presentation.AppTestSupport.shownById
import ru.renremex.gorodpay.presentation.AppTestSupport.shownDialogs
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shows
import ru.renremex.gorodpay.presentation.AppTestSupport.snapshot
import ru.renremex.gorodpay.presentation.AppTestSupport.snapshotDialog
import ru.renremex.gorodpay.presentation.AppTestSupport.texts
import ru.renremex.gorodpay.presentation.AppTestSupport.textsIn
import ru.renremex.gorodpay.presentation.AppTestSupport.viewById
import ru.renremex.gorodpay.presentation.AppTestSupport.views
import ru.renremex.gorodpay.presentation.AppTestSupport.waitForDialog
import ru.renremex.gorodpay.presentation.AppTestSupport.waitForScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.waitWhileTheClockRuns
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice
import ru.renremex.gorodpay.stubs.camera.ShadowBarcodeScanning
import ru.renremex.gorodpay.stubs.camera.ShadowCameraView
import ru.renremex.gorodpay.stubs.camera.StandInCamera

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w360dp-h640dp-xhdpi", shadows = [ShadowCameraView::class, ShadowBarcodeScanning::class])
class QrCodeTicketJobsTest {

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

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: FragmentActivity
    private val root: View get() = activity.window.decorView

    @After
    fun takeThePictureAway() = StandInCamera.pointAway()

    @Test
    fun qrTicketScannedPaidWithTheCardAndShown() {
        start("79992400021") { AppTestSupport.bindBankCard(server, it.accessToken) }
        // the camera prompt: the user, asked before, first refuses after the app's explanation, then allows
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        activity.clickText("Купить первый билет")
        activity.waitForScreen("ScanningQrCodeFragment")
        answerAlert(positive = false)
        AppTestSupport.waitUntil("the camera's error") { textsIn(root).contains("Камера недоступна") }
        activity.snapshot("qr-scanning-refused")
        activity.clickText("Повторить")
        answerAlert(positive = true)
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = true)
        settle()
        val camera = activity.views<CameraView>().single()
        AppTestSupport.waitUntil("the camera filming") { org.robolectric.shadow.api.Shadow.extract<ShadowCameraView>(camera).isFilming }
        activity.snapshot("qr-scanning")

        AppTestSupport.waitUntil("the torch action") { activity.shownById("torch_action") != null }
        activity.clickId("torch_action")
        assertEquals(Flash.TORCH, camera.flash)
        activity.clickId("torch_action")
        assertEquals(Flash.OFF, camera.flash)

        // a QR code that names no vehicle
        StandInCamera.pointAt(qrPicture("https://pay.example/qr?route=m1"))
        AppTestSupport.waitUntil("the reading error") { activity.texts("snack_text_view").contains("Не удалось распознать QR-код") }
        StandInCamera.pointAway()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        StandInCamera.pointAt(qrPicture("https://pay.example/qr?deep_link_value=770001"))
        // the clock runs: the scanner takes frames again only 2 s after an error's toast
        AppTestSupport.waitWhileTheClockRuns("the ticket's screen") { activity.shows("BuyQrCodeTicketFragment") }
        StandInCamera.pointAway()
        AppTestSupport.waitUntil("the trip") { textsIn(root).any { "м1 Савёловский вокзал — Киевский вокзал" in it } }
        assertTrue(textsIn(root).any { "ГУП «Мосгортранс»" in it })
        activity.snapshot("qr-buy-ticket")

        // pays with the bound card, chosen in the payment sheet
        activity.clickId("choose_payment_type_button")
        val sheet = activity.waitForDialog()
        AppTestSupport.waitUntil("the card in the sheet") { textsIn(sheet).any { "•" in it } }
        clickTextIn(sheet, textsIn(sheet).first { "•" in it })
        AppTestSupport.waitUntil("the card chosen") { activity.texts("choose_payment_type_button").any { "•" in it } }
        activity.buttonIn("buy_ticket_payment_layout").performClick()
        AppTestSupport.waitUntil("the payment awaited") { activity.shownById("buy_ticket_await_view") != null }
        val invoice = server.ledger.entries().single { !it.isPaid && "Билет по QR-коду, маршрут м1" in it.purpose }
        assertEquals(7000L, invoice.amountKopecks)
        activity.snapshot("qr-buy-awaiting")

        server.payInvoice("Билет по QR-коду, маршрут м1")
        waitWhileTheClockRuns("the ticket bought") { activity.shownById("buy_ticket_success_view") != null }
        activity.snapshot("qr-buy-success")
        activity.clickText("Показать билет")
        activity.waitForScreen("QrCodeTicketDetailsFragment")
        AppTestSupport.waitUntil("the ticket") { textsIn(root).contains("Билет действует") }
        assertTrue(textsIn(root).any { "А123ВС 777" in it })
        activity.snapshot("qr-ticket-details")
        // its receipt: the ride the ticket is, with the ticket's sum
        activity.clickId("receipt_button")
        activity.waitForScreen("RideDetailsFragment")
        AppTestSupport.waitUntil("the receipt's sum") { activity.texts("ride_details_header_sum").contains("70 ₽") }
        activity.snapshot("qr-ticket-receipt")
    }

    @Test
    fun qrTicketCodeTypedWrongThenRight() {
        start("79992400022")
        // the camera refused for good, and the offer of the settings put away with the back key:
        // the scanner closes
        activity.clickText("Купить первый билет")
        activity.waitForScreen("ScanningQrCodeFragment")
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = false)
        AppTestSupport.waitUntil("the offer of the settings") { shownDialogs(activity.supportFragmentManager).any { it.dialog is AlertDialog } }
        shownDialogs(activity.supportFragmentManager).last { it.dialog is AlertDialog }.dialog!!.onBackPressed()
        AppTestSupport.waitUntil("the scanner closed") { activity.shows("HomeFragment") }
        activity.clickText("Купить первый билет")
        activity.waitForScreen("ScanningQrCodeFragment")
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = true)
        settle()
        activity.clickText("Ввести номер вручную")
        activity.waitForScreen("EnteringCodeFragment")
        activity.snapshot("qr-entering-code")
        // nothing typed (or only spaces): the button stays off
        assertFalse(activity.buttonIn("entering_code_action_button").isEnabled)
        activity.views<EditText>().single().setText("   ")
        settle()
        assertFalse(activity.buttonIn("entering_code_action_button").isEnabled)

        // a number no vehicle has: the purchase screen says so
        activity.views<EditText>().single().setText("123")
        settle()
        activity.buttonIn("entering_code_action_button").performClick()
        activity.waitForScreen("BuyQrCodeTicketFragment")
        AppTestSupport.waitUntil("the unknown vehicle") { textsIn(root).contains("Транспорт не найден") }
        activity.snapshot("qr-buy-ticket-unknown-vehicle")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen("EnteringCodeFragment")

        activity.views<EditText>().single().setText("770017")
        settle()
        activity.buttonIn("entering_code_action_button").performClick()
        activity.waitForScreen("BuyQrCodeTicketFragment")
        AppTestSupport.waitUntil("the trip") { textsIn(root).any { "17 Останкино — Новоалексеевская улица" in it } }
        assertTrue(textsIn(root).any { "70" in it && "₽" in it })
    }

    @Test
    fun qrTicketBoughtThroughFasterPaymentsAndTheBankReturns() {
        val session = start("79992400023", municipalityId = 3)
        activity.clickText("Купить первый билет")
        activity.waitForScreen("ScanningQrCodeFragment")
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = true)
        settle()
        // a code that is no faster-payment link: the reading error
        StandInCamera.pointAt(qrPicture("https://pay.example/qr?deep_link_value=770001"))
        AppTestSupport.waitUntil("the reading error") { activity.texts("snack_text_view").contains("Не удалось распознать QR-код") }
        StandInCamera.pointAway()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        StandInCamera.pointAt(qrPicture("https://qr.bilet.nspk.ru/EKB-27-0001"))
        // the clock runs: the scanner takes frames again only 2 s after an error's toast
        AppTestSupport.waitWhileTheClockRuns("the ticket's screen") { activity.shows("BuyQrCodeTicketNspkFragment") }
        StandInCamera.pointAway()

        // the purchase starts at once and the bank-app link opens
        var bankLink: Intent? = null
        AppTestSupport.waitUntil("the bank-app link") {
            bankLink = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            bankLink != null
        }
        val invoice = server.ledger.entries().single { !it.isPaid && "маршрут 27" in it.purpose }
        assertEquals(4600L, invoice.amountKopecks)
        assertEquals(server.baseUrl + "sbp/${invoice.invoiceId}?sum=4600&cur=RUB", bankLink!!.dataString)
        activity.snapshot("qr-buy-nspk")

        // the bank takes the payment and sends the user back by the app's own link
        server.payInvoice("маршрут 27")
        controller.pause()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gorodpay://payment")))
        controller.resume()
        AppTestSupport.waitUntil("back on the dashboard") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        // the dashboard's offer after a faster payment, closed; the ticket bought is on the dashboard
        AppTestSupport.waitUntil("the offer") { shownDialogs(activity.supportFragmentManager).any { "Платите картой банка" in textsIn(it.dialog!!.window!!.decorView) } }
        activity.snapshotDialog("qr-nspk-offer")
        activity.viewById("close_icon", activity.waitForDialog()).performClick()
        AppTestSupport.waitUntil("the offer closed") { shownDialogs(activity.supportFragmentManager).isEmpty() }
        AppTestSupport.waitUntil("the ticket on the dashboard") { textsIn(root).contains("г. Екатеринбург, Маршрут №27") }
        activity.snapshot("qr-nspk-dashboard")
        val tickets = JSONArray(AppTestSupport.get(server, "mobile-qr/QrTicketsData/GetUserTickets?QrPaymentProvider=Nspk&Status=All&Page=1&PageSize=20", session.accessToken))
        assertEquals(1, tickets.length())
        assertEquals("27", tickets.getJSONObject(0).getString("routeIdentifier"))

        // a push about the ticket: its notification's tap opens the ticket by the app's own link
        val linkData = JSONObject(mapOf("transactionId" to tickets.getJSONObject(0).getLong("transactionId"))).toString()
        Robolectric.buildService(GoogleMessagingService::class.java).create().get().onMessageReceived(
            AppTestSupport.pushMessage("Билет куплен", "Маршрут 27", mapOf("deepLinkUrl" to "gorodpay://QrTicketDetails", "linkData" to linkData))
        )
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        controller.pause()
        controller.newIntent(shadowOf(notifications.single().contentIntent).savedIntent)
        controller.resume()
        activity.waitForScreen("QrCodeTicketDetailsFragment")
        AppTestSupport.waitUntil("the ticket") { textsIn(root).any { "27 Вокзал — Ботаника" in it } }
        activity.snapshot("qr-nspk-ticket")
    }

    @Test
    fun qrTicketHistoryFilteredPagedAndOpened() {
        // the user's earlier rides: 31 by bus and 31 by tram, more than one page of 60
        start("79992400024") { session -> repeat(31) { buyPaidTicket(session, "770001", "м1"); buyPaidTicket(session, "770017", "17") } }
        activity.clickText("История билетов")
        activity.waitForScreen("QrCodeTicketHistoryFragment")
        val rides = activity.viewById("qr_history_rides_recycler") as androidx.recyclerview.widget.RecyclerView
        AppTestSupport.waitUntil("the first page") { rides.adapter?.itemCount ?: 0 >= 60 }
        activity.snapshot("qr-history")

        // the next page comes as the list is scrolled to its end
        AppTestSupport.waitUntil("the second page") { rides.scrollBy(0, 5000); settle(); rides.adapter!!.itemCount == 62 }

        // the transport filter: trams only
        activity.clickText("Транспорт")
        val picker = activity.waitForDialog()
        clickTextIn(picker, "Автобус")
        clickTextIn(picker, "Троллейбус")
        activity.buttonIn("multiple_selection_button", picker).performClick()
        AppTestSupport.waitUntil("trams only") { rides.adapter!!.itemCount == 31 }
        assertTrue(textsIn(rides).none { "м1" in it })
        activity.snapshot("qr-history-trams")

        // the period filter: ten to five days ago, chosen in the calendar (first and last day,
        // saved): no rides then; the chip tapped again drops the period
        activity.clickText("Период")
        choosePeriod(LocalDate.now().minusDays(10), LocalDate.now().minusDays(5), "qr-history-calendar")
        AppTestSupport.waitUntil("no rides in the period") { textsIn(root).contains("По выбранным фильтрам QR-билетов нет") }
        activity.snapshot("qr-history-period")
        periodChip("qr_history_filters_recycler").performClick()
        AppTestSupport.waitUntil("the trams again") { activity.shownById("qr_history_rides_recycler") != null && rides.adapter!!.itemCount == 31 }
        // the transport chip tapped again drops the transport filter: every ride's first page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.clickText(textsIn(root).first { it.startsWith("Транспорт:") })
        AppTestSupport.waitUntil("every ride again") { rides.adapter!!.itemCount == 60 }

        // a ride opens its ticket
        rides.scrollToPosition(0)
        settle()
        rowsOf(rides).first().performClick()
        activity.waitForScreen("QrCodeTicketDetailsFragment")
        AppTestSupport.waitUntil("the ticket") { textsIn(root).any { "17 Останкино — Новоалексеевская улица" in it } }
    }

    @Test
    fun nspkQrTicketHistoryPaged() {
        start("79992400025", municipalityId = 3) { session -> repeat(61) { buyPaidTicket(session, "https://qr.bilet.nspk.ru/EKB-27-0001", "27") } }
        activity.clickText("История билетов")
        activity.waitForScreen("QrCodeTicketHistoryNspkFragment")
        val rides = activity.viewById("qr_nspk_history_rides_recycler") as androidx.recyclerview.widget.RecyclerView
        AppTestSupport.waitUntil("the first page") { rides.adapter?.itemCount ?: 0 >= 60 }
        activity.snapshot("qr-history-nspk")
        AppTestSupport.waitUntil("the second page") { rides.scrollBy(0, 5000); settle(); rides.adapter!!.itemCount == 61 }

        // the period filter: ten to five days ago, no tickets then; the chip tapped again drops it
        activity.clickText("Период")
        choosePeriod(LocalDate.now().minusDays(10), LocalDate.now().minusDays(5))
        AppTestSupport.waitUntil("no tickets in the period") { textsIn(root).contains("По выбранным фильтрам QR-билетов нет") }
        activity.snapshot("qr-history-nspk-period")
        periodChip("qr_nspk_history_filters_recycler").performClick()
        AppTestSupport.waitUntil("the tickets again") { activity.shownById("qr_nspk_history_rides_recycler") != null && rides.adapter!!.itemCount >= 60 }
    }

    // ---- the way there ------------------------------------------------------------------------

    private fun start(phone: String, municipalityId: Long = 1, beforeStart: (AppTestSupport.Session) -> Unit = {}): AppTestSupport.Session {
        // the user allowed notifications before: the dashboard's start asks nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (started, session) = AppTestSupport.startSignedIn(server, phone, municipalityId, beforeStart)
        controller = started
        activity = started.get()
        return session
    }

    private fun post(path: String, session: AppTestSupport.Session, json: String, query: String = ""): String {
        val request = Request.Builder().url(server.baseUrl + path + query)
            .post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer ${session.accessToken}").build()
        return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.code }; it.body!!.string() }
    }

    /** A ticket the user bought earlier, through the backend as the app buys it, paid by the bank. */
    private fun buyPaidTicket(session: AppTestSupport.Session, code: String, route: String) {
        post("mobile-qr/QrPayment/BuyTicket", session, JSONObject(mapOf("qrData" to code)).toString(), "?paymentType=Sbp")
        server.payInvoice("маршрут $route")
    }

    /** The date range picker the period chip opens, used as a user does: the first and the last day tapped, then saved. */
    private fun choosePeriod(from: LocalDate, to: LocalDate, picture: String? = null) {
        AppTestSupport.waitUntil("the calendar") { shownDialogs(activity.supportFragmentManager).any { it is MaterialDatePicker<*> } }
        settle()
        val calendar = shownDialogs(activity.supportFragmentManager).last { it is MaterialDatePicker<*> }.dialog!!.window!!.decorView
        tapDay(calendar, from)
        tapDay(calendar, to)
        picture?.let { activity.snapshot(it, calendar) }
        activity.viewById("confirm_button", calendar).performClick()
        settle()
    }

    /** Taps a day of the calendar, scrolling back through the months while the day is not shown. */
    private fun tapDay(calendar: View, day: LocalDate) {
        val millis = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        fun cell(): Pair<GridView, Int>? = allViews(calendar).filterIsInstance<GridView>().filter { it.isShown }
            .firstNotNullOfOrNull { grid -> (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == millis }?.let { grid to it } }
        AppTestSupport.waitUntil("$day in the calendar") {
            cell() != null || false.also { (activity.shownById("mtrl_calendar_months", calendar) as? androidx.recyclerview.widget.RecyclerView)?.scrollBy(0, -300); settle() }
        }
        val (grid, position) = cell()!!
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
        settle()
    }

    /** The period chip of a history's filters (the first one), once the clock has moved past its tap throttle. */
    private fun periodChip(filters: String): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return (activity.viewById(filters) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
    }

    /** The ride rows a history list shows. */
    private fun rowsOf(list: androidx.recyclerview.widget.RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.javaClass.simpleName == "RideOrPaymentItemView" }

    /** The app's own explanation before the prompt (an alert): go on or not. */
    private fun answerAlert(positive: Boolean) {
        AppTestSupport.waitUntil("the explanation") { shownDialogs(activity.supportFragmentManager).any { it.dialog is AlertDialog } }
        val alert = shownDialogs(activity.supportFragmentManager).last { it.dialog is AlertDialog }.dialog as AlertDialog
        alert.getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
    }

    private fun qrPicture(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        val picture = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) picture.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        return picture
    }
}
