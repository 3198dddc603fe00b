/*
 * The QR ticket jobs from the app's start: a signed-in user buys a ticket by scanning the vehicle's QR
 * code (the camera prompt refused, then allowed; the torch; a picture without a vehicle's code, the
 * error the screen shows; the right picture, decoded from the stand-in camera's frames), pays with the
 * bound bank card (unpaid, then paid by the test) and opens the ticket; types the vehicle's number
 * (a wrong one first); pays through the faster-payment system in a region that sells by NSPK links
 * (a code that is no such link first; the bank-app link opened, the app's own link back, the
 * dashboard's offer and the ticket on the dashboard, a push's link to the ticket); and reads both QR histories (rows, the
 * transport filter chosen and dropped, a period chosen in the calendar and dropped, paging, a
 * ticket's details).
 */
package ru.renremex.gorodpay.presentation.qrcodeticket

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import java.io.File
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
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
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
        private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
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
        start("79992400021") { bindBankCard(it) }
        // the camera prompt: the user, asked before, first refuses after the app's explanation, then allows
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        clickText("Купить первый билет")
        waitForScreen("ScanningQrCodeFragment")
        answerAlert(positive = false)
        AppTestSupport.waitUntil("the camera's error") { textsIn(root).contains("Камера недоступна") }
        snapshot("qr-scanning-refused")
        clickText("Повторить")
        answerAlert(positive = true)
        answerPermissionPrompt(Manifest.permission.CAMERA, granted = true)
        val camera = views<CameraView>().single()
        AppTestSupport.waitUntil("the camera filming") { org.robolectric.shadow.api.Shadow.extract<ShadowCameraView>(camera).isFilming }
        snapshot("qr-scanning")

        AppTestSupport.waitUntil("the torch action") { shownById("torch_action") != null }
        clickId("torch_action")
        assertEquals(Flash.TORCH, camera.flash)
        clickId("torch_action")
        assertEquals(Flash.OFF, camera.flash)

        // a QR code that names no vehicle
        StandInCamera.pointAt(qrPicture("https://pay.example/qr?route=m1"))
        AppTestSupport.waitUntil("the reading error") { texts("snack_text_view").contains("Не удалось распознать QR-код") }
        StandInCamera.pointAway()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        StandInCamera.pointAt(qrPicture("https://pay.example/qr?deep_link_value=770001"))
        waitForScreen("BuyQrCodeTicketFragment")
        StandInCamera.pointAway()
        AppTestSupport.waitUntil("the trip") { textsIn(root).any { "м1 Савёловский вокзал — Киевский вокзал" in it } }
        assertTrue(textsIn(root).any { "ГУП «Мосгортранс»" in it })
        snapshot("qr-buy-ticket")

        // pays with the bound card, chosen in the payment sheet
        clickId("choose_payment_type_button")
        val sheet = waitForDialog()
        clickTextIn(sheet, textsIn(sheet).first { "•" in it })
        AppTestSupport.waitUntil("the card chosen") { texts("choose_payment_type_button").any { "•" in it } }
        buttonIn("buy_ticket_payment_layout").performClick()
        AppTestSupport.waitUntil("the payment awaited") { shownById("buy_ticket_await_view") != null }
        val invoice = server.ledger.entries().single { !it.isPaid && "Билет по QR-коду, маршрут м1" in it.purpose }
        assertEquals(7000L, invoice.amountKopecks)
        snapshot("qr-buy-awaiting")

        server.payInvoice("Билет по QR-коду, маршрут м1")
        waitWhileTheClockRuns("the ticket bought") { shownById("buy_ticket_success_view") != null }
        snapshot("qr-buy-success")
        clickText("Показать билет")
        waitForScreen("QrCodeTicketDetailsFragment")
        AppTestSupport.waitUntil("the ticket") { textsIn(root).contains("Билет действует") }
        assertTrue(textsIn(root).any { "А123ВС 777" in it })
        snapshot("qr-ticket-details")
        clickId("receipt_button")
        AppTestSupport.waitUntil("the receipt") { activity.shownScreen()?.javaClass?.simpleName != "QrCodeTicketDetailsFragment" }
    }

    @Test
    fun qrTicketCodeTypedWrongThenRight() {
        start("79992400022")
        clickText("Купить первый билет")
        waitForScreen("ScanningQrCodeFragment")
        answerPermissionPrompt(Manifest.permission.CAMERA, granted = true)
        clickText("Ввести номер вручную")
        waitForScreen("EnteringCodeFragment")
        snapshot("qr-entering-code")
        // nothing typed (or only spaces): the button stays off
        assertFalse(buttonIn("entering_code_action_button").isEnabled)
        views<EditText>().single().setText("   ")
        settle()
        assertFalse(buttonIn("entering_code_action_button").isEnabled)

        // a number no vehicle has: the purchase screen says so
        views<EditText>().single().setText("123")
        settle()
        buttonIn("entering_code_action_button").performClick()
        waitForScreen("BuyQrCodeTicketFragment")
        AppTestSupport.waitUntil("the unknown vehicle") { textsIn(root).contains("Транспорт не найден") }
        snapshot("qr-buy-ticket-unknown-vehicle")
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("EnteringCodeFragment")

        views<EditText>().single().setText("770017")
        settle()
        buttonIn("entering_code_action_button").performClick()
        waitForScreen("BuyQrCodeTicketFragment")
        AppTestSupport.waitUntil("the trip") { textsIn(root).any { "17 Останкино — Новоалексеевская улица" in it } }
        assertTrue(textsIn(root).any { "70" in it && "₽" in it })
    }

    @Test
    fun qrTicketBoughtThroughFasterPaymentsAndTheBankReturns() {
        val session = start("79992400023", municipalityId = 3)
        clickText("Купить первый билет")
        waitForScreen("ScanningQrCodeFragment")
        answerPermissionPrompt(Manifest.permission.CAMERA, granted = true)
        // a code that is no faster-payment link: the reading error
        StandInCamera.pointAt(qrPicture("https://pay.example/qr?deep_link_value=770001"))
        AppTestSupport.waitUntil("the reading error") { texts("snack_text_view").contains("Не удалось распознать QR-код") }
        StandInCamera.pointAway()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        StandInCamera.pointAt(qrPicture("https://qr.bilet.nspk.ru/EKB-27-0001"))
        waitForScreen("BuyQrCodeTicketNspkFragment")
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
        snapshot("qr-buy-nspk")

        // the bank takes the payment and sends the user back by the app's own link
        server.payInvoice("маршрут 27")
        controller.pause()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gorodpay://payment")))
        controller.resume()
        AppTestSupport.waitUntil("back on the dashboard") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        // the dashboard's offer after a faster payment, closed; the ticket bought is on the dashboard
        AppTestSupport.waitUntil("the offer") { dialogs(activity.supportFragmentManager).any { "Платите картой банка" in textsIn(it.dialog!!.window!!.decorView) } }
        snapshotDialog("qr-nspk-offer")
        viewById("close_icon", waitForDialog()).performClick()
        AppTestSupport.waitUntil("the offer closed") { dialogs(activity.supportFragmentManager).isEmpty() }
        AppTestSupport.waitUntil("the ticket on the dashboard") { textsIn(root).contains("г. Екатеринбург, Маршрут №27") }
        snapshot("qr-nspk-dashboard")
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
        waitForScreen("QrCodeTicketDetailsFragment")
        AppTestSupport.waitUntil("the ticket") { textsIn(root).any { "27 Вокзал — Ботаника" in it } }
        snapshot("qr-nspk-ticket")
    }

    @Test
    fun qrTicketHistoryFilteredPagedAndOpened() {
        // the user's earlier rides: 31 by bus and 31 by tram, more than one page of 60
        start("79992400024") { session -> repeat(31) { buyPaidTicket(session, "770001", "м1"); buyPaidTicket(session, "770017", "17") } }
        clickText("История билетов")
        waitForScreen("QrCodeTicketHistoryFragment")
        val rides = viewById("qr_history_rides_recycler") as androidx.recyclerview.widget.RecyclerView
        AppTestSupport.waitUntil("the first page") { rides.adapter?.itemCount ?: 0 >= 60 }
        snapshot("qr-history")

        // the next page comes as the list is scrolled to its end
        AppTestSupport.waitUntil("the second page") { rides.scrollBy(0, 5000); settle(); rides.adapter!!.itemCount == 62 }

        // the transport filter: trams only
        clickText("Транспорт")
        val picker = waitForDialog()
        clickTextIn(picker, "Автобус")
        clickTextIn(picker, "Троллейбус")
        buttonIn(picker, "multiple_selection_button").performClick()
        AppTestSupport.waitUntil("trams only") { rides.adapter!!.itemCount == 31 }
        assertTrue(textsIn(rides).none { "м1" in it })
        snapshot("qr-history-trams")

        // the period filter: ten to five days ago, chosen in the calendar (first and last day,
        // saved): no rides then; the chip tapped again drops the period
        clickText("Период")
        choosePeriod(LocalDate.now().minusDays(10), LocalDate.now().minusDays(5), "qr-history-calendar")
        AppTestSupport.waitUntil("no rides in the period") { textsIn(root).contains("По выбранным фильтрам QR-билетов нет") }
        snapshot("qr-history-period")
        periodChip("qr_history_filters_recycler").performClick()
        AppTestSupport.waitUntil("the trams again") { shownById("qr_history_rides_recycler") != null && rides.adapter!!.itemCount == 31 }
        // the transport chip tapped again drops the transport filter: every ride's first page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickText(textsIn(root).first { it.startsWith("Транспорт:") })
        AppTestSupport.waitUntil("every ride again") { rides.adapter!!.itemCount == 60 }

        // a ride opens its ticket
        rides.scrollToPosition(0)
        settle()
        rowsOf(rides).first().performClick()
        waitForScreen("QrCodeTicketDetailsFragment")
        AppTestSupport.waitUntil("the ticket") { textsIn(root).any { "17 Останкино — Новоалексеевская улица" in it } }
    }

    @Test
    fun nspkQrTicketHistoryPaged() {
        start("79992400025", municipalityId = 3) { session -> repeat(61) { buyPaidTicket(session, "https://qr.bilet.nspk.ru/EKB-27-0001", "27") } }
        clickText("История билетов")
        waitForScreen("QrCodeTicketHistoryNspkFragment")
        val rides = viewById("qr_nspk_history_rides_recycler") as androidx.recyclerview.widget.RecyclerView
        AppTestSupport.waitUntil("the first page") { rides.adapter?.itemCount ?: 0 >= 60 }
        snapshot("qr-history-nspk")
        AppTestSupport.waitUntil("the second page") { rides.scrollBy(0, 5000); settle(); rides.adapter!!.itemCount == 61 }

        // the period filter: ten to five days ago, no tickets then; the chip tapped again drops it
        clickText("Период")
        choosePeriod(LocalDate.now().minusDays(10), LocalDate.now().minusDays(5))
        AppTestSupport.waitUntil("no tickets in the period") { textsIn(root).contains("По выбранным фильтрам QR-билетов нет") }
        snapshot("qr-history-nspk-period")
        periodChip("qr_nspk_history_filters_recycler").performClick()
        AppTestSupport.waitUntil("the tickets again") { shownById("qr_nspk_history_rides_recycler") != null && rides.adapter!!.itemCount >= 60 }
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

    /** The bank card the user binds: the backend's binding invoice, paid as the bank pays it. */
    private fun bindBankCard(session: AppTestSupport.Session) {
        post("mobile/Card/RegisterCard", session, "{}")
        server.payInvoice("Привязка банковской карты")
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
        AppTestSupport.waitUntil("the calendar") { dialogs(activity.supportFragmentManager).any { it is MaterialDatePicker<*> } }
        settle()
        val calendar = dialogs(activity.supportFragmentManager).last { it is MaterialDatePicker<*> }.dialog!!.window!!.decorView
        tapDay(calendar, from)
        tapDay(calendar, to)
        picture?.let { snapshot(it, calendar) }
        viewById("confirm_button", calendar).performClick()
        settle()
    }

    /** Taps a day of the calendar, scrolling back through the months while the day is not shown. */
    private fun tapDay(calendar: View, day: LocalDate) {
        val millis = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        fun cell(): Pair<GridView, Int>? = all(calendar).filterIsInstance<GridView>().filter { it.isShown }
            .firstNotNullOfOrNull { grid -> (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == millis }?.let { grid to it } }
        AppTestSupport.waitUntil("$day in the calendar") {
            cell() != null || false.also { (shownById("mtrl_calendar_months", calendar) as? androidx.recyclerview.widget.RecyclerView)?.scrollBy(0, -300); settle() }
        }
        val (grid, position) = cell()!!
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
        settle()
    }

    /** The period chip of a history's filters (the first one), once the clock has moved past its tap throttle. */
    private fun periodChip(filters: String): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return (viewById(filters) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
    }

    /** The ride rows a history list shows. */
    private fun rowsOf(list: androidx.recyclerview.widget.RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.javaClass.simpleName == "RideOrPaymentItemView" }

    /** The system's permission prompt (the activity it starts), answered as the user does. */
    private fun answerPermissionPrompt(permission: String, granted: Boolean) {
        var prompt: Intent? = null
        AppTestSupport.waitUntil("the $permission prompt") {
            prompt = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.getStringArrayExtra(PERMISSION_NAMES)?.contains(permission) == true }
            prompt != null
        }
        val names = prompt!!.getStringArrayExtra(PERMISSION_NAMES)!!
        val application = shadowOf(activity.application)
        if (granted) application.grantPermissions(*names) else application.denyPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results))
        settle()
    }

    /** The app's own explanation before the prompt (an alert): go on or not. */
    private fun answerAlert(positive: Boolean) {
        AppTestSupport.waitUntil("the explanation") { dialogs(activity.supportFragmentManager).any { it.dialog is AlertDialog } }
        val alert = dialogs(activity.supportFragmentManager).last { it.dialog is AlertDialog }.dialog as AlertDialog
        alert.getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
    }

    private fun qrPicture(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        val picture = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) picture.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        return picture
    }

    private fun clickTextIn(within: View, text: String) {
        var view: View? = all(within).first { (it as? TextView)?.text?.toString() == text && it.isShown }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        settle()
    }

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
