/*
 * Adding a transport card, run from MainActivity against the stand-in backend: by its number
 * (the dashboard's add button, the card type, the way of adding, the number typed through the
 * mask of the municipality's settings, a number failing the check and its error, then a right one
 * registered and shown on the dashboard; a card already added and the backend's error), over NFC
 * (the card held to the phone handed in as the NFC intent and read by the app's reader, a bank
 * card and its warning, the reader off while the screen is paused; NFC switched off) and by its
 * barcode (the camera refused and the settings opened, then allowed, the barcode picture filmed by
 * the stand-in camera, decoded and registered; refused and declined, the scanner closes). Then
 * the rules these rest on: each card type's number mask and check, and what the reader accepts.
 */
package ru.renremex.gorodpay.presentation.addtransportcard

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.validator.CardNumberValidator
import ru.renremex.gorodpay.core.domain.nfc.ValidationResult
import ru.renremex.gorodpay.core.domain.nfc.nfcvalidator.MifareValidator
import ru.renremex.gorodpay.core.domain.nfc.nfcvalidator.PodorozhnikValidator
import ru.renremex.gorodpay.core.domain.utils.stringutils.formatInputMask
import ru.renremex.gorodpay.core.domain.utils.stringutils.formatNumber
import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.findShown
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.visibleViews
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.camera.ShadowBarcodeScanning
import ru.renremex.gorodpay.stubs.camera.ShadowCameraView
import ru.renremex.gorodpay.stubs.camera.StandInCamera
import ru.renremex.gorodpay.stubs.nfc.MifareClassicCard
import ru.renremex.gorodpay.stubs.nfc.ShadowMifareClassic
import ru.renremex.gorodpay.stubs.nfc.ShadowNfcDispatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowNfcDispatch::class, ShadowMifareClassic::class, ShadowCameraView::class, ShadowBarcodeScanning::class]
)
class AddTransportCardJobsTest {

    companion object {
        private lateinit var server: BackendServer

        /** TagTechnology's NFC_A, ISO_DEP, MIFARE_CLASSIC and MIFARE_ULTRALIGHT. */
        private const val TECH_NFC_A = 1
        private const val TECH_ISO_DEP = 3
        private const val TECH_MIFARE_CLASSIC = 8
        private const val TECH_MIFARE_ULTRALIGHT = 9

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

    @Test
    fun addCardByNumber() {
        // Екатеринбург: its ЕКАРТА is added by number or over NFC, its numbers pass the Luhn check
        val (controller, session) = start("79992100001", municipalityId = 3)
        val activity = controller.get()
        openWaysOfAdding(activity, "ЕКАРТА")
        snap(activity, "addcard-ways")
        tap(text(activity, activity.getString(R.string.via_entering_number))!!)

        activity.waitFor("the number screen") { activity.shownScreen()?.javaClass?.simpleName == "EnteringCardRequisitesFragment" }
        val field = activity.findShown { it is EditText } as EditText
        val add = activity.findShown { it.id == R.id.action_button }!!
        // the mask of the settings (#### #### #### ####) spaces the digits typed
        field.setText("4000000000000001")
        settle()
        assertEquals("4000 0000 0000 0001", field.text.toString())
        snap(activity, "addcard-number")
        tap(clickableIn(add))
        val error = activity.getString(R.string.entering_card_requisites_invalid_format_input_field_error)
        activity.waitFor("the check's error") { text(activity, error) != null }
        snap(activity, "addcard-number-error")

        val number = luhnCompleted("400000000000001")
        field.setText(number)
        settle()
        assertEquals(null, text(activity, error))
        tap(clickableIn(add))
        closeAddedPopup(activity)
        activity.waitFor("the card on the dashboard") { text(activity, "• ${number.takeLast(4)}") != null }
        snap(activity, "addcard-dashboard")
        val card = transportCards(session).getJSONObject(0)
        assertEquals(number, card.getString("cardNumber"))
        assertEquals("ECard", card.getString("cardType"))
    }

    @Test
    fun addCardOverNfc() {
        val (controller, session) = start("79992100002", municipalityId = 1)
        val activity = controller.get()
        val phone = ShadowNfcDispatch.phone()
        openWaysOfAdding(activity, "Тройка")
        tap(text(activity, activity.getString(R.string.via_nfc))!!)
        activity.waitFor("the reader listening") { activity.shownScreen()?.javaClass?.simpleName == "NfcReaderFragment" && phone.dispatchActivity === activity }
        snap(activity, "addcard-nfc-reader")

        // paused, the screen switches the reader off: a card held to the phone reaches nothing;
        // resumed, on again
        val card = MifareClassicCard(byteArrayOf(0x04, 0x5A, 0x3C, 0x19, 0x72, 0x2E, 0x80.toByte()))
        controller.pause()
        activity.waitFor("the reader off") { phone.dispatchActivity == null }
        assertNull(ShadowNfcDispatch.tagDiscovered(card))
        controller.resume()
        activity.waitFor("the reader on again") { phone.dispatchActivity === activity }

        // a bank card (NfcA and IsoDep, no MIFARE): the reader's warning
        val nfcA = Bundle().apply { putShort("sak", 0x20); putByteArray("atqa", byteArrayOf(0x04, 0x00)) }
        val bankCard = Tag.createMockTag(byteArrayOf(0x08, 0x11, 0x22, 0x33), intArrayOf(TECH_NFC_A, TECH_ISO_DEP), arrayOf(nfcA, Bundle()), 1L)
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(bankCard)!!)
        val warning = activity.getString(R.string.transport_card_error_nfc_incorrect_subtitle)
        activity.waitFor("the warning") { text(activity, warning) != null }
        snap(activity, "addcard-nfc-warning")
        tap(text(activity, activity.getString(R.string.common_understand_button))!!)
        activity.waitFor("the warning closed") { text(activity, warning) == null }
        assertEquals(0, transportCards(session).length())

        // the Troika card: its UID, read by the reader, registered
        controller.newIntent(ShadowNfcDispatch.tagDiscovered(card)!!)
        closeAddedPopup(activity)
        activity.waitFor("the card on the dashboard") { text(activity, "• 2E80") != null }
        val stored = transportCards(session).getJSONObject(0)
        assertEquals("045A3C19722E80", stored.getString("cardNumber"))
        assertEquals("Troika", stored.getString("cardType"))
    }

    @Test
    fun addCardByBarcode() {
        val (controller, session) = start("79992100003", municipalityId = 1)
        val activity = controller.get()
        val app = activity.application
        // the phone's settings app, which shows the app's details page
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        openWaysOfAdding(activity, "Тройка")
        tap(text(activity, activity.getString(R.string.via_barcode))!!)
        activity.waitFor("the scanner") { activity.shownScreen()?.javaClass?.simpleName == "BarcodeScannerFragment" }

        // the camera refused: the dialog offering the settings, the settings opened, the camera
        // allowed there and the user back on the scanner
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = false)
        val goToSettings = activity.getString(R.string.common_scanner_go_to_settings_msg)
        activity.waitFor("the go-to-settings dialog") { text(activity, goToSettings) != null }
        snap(activity, "addcard-barcode-refused")
        tap(text(activity, activity.getString(R.string.common_settings_button))!!)
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals(settings.data, opened?.data)
        val camera = Shadow.extract<ShadowCameraView>(activity.findViewById(R.id.camera_view))
        assertFalse(camera.isFilming)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        controller.pause().resume()
        activity.waitFor("the camera filming") { camera.isFilming }
        snap(activity, "addcard-barcode-scanner")

        // the card's barcode held up to the camera
        val number = "0004271935"
        StandInCamera.pointAt(barcode(number))
        try {
            closeAddedPopup(activity)
        } finally {
            StandInCamera.pointAway()
        }
        activity.waitFor("the card on the dashboard") { text(activity, "• ${number.takeLast(4)}") != null }
        val stored = transportCards(session).getJSONObject(0)
        assertEquals(number, stored.getString("cardNumber"))
        assertEquals("Troika", stored.getString("cardType"))
    }

    // ---- the rules the jobs rest on -----------------------------------------------------------

    /**
     * Each card type's number rule from the municipalities' settings: the mask spaces the digits
     * as the settings show them, a number of the mask's length passes the length check that turns
     * the add button on and the regex of the check, one digit short passes neither, and where the
     * rule asks for the Luhn sum a wrong check digit fails the check alone.
     */
    @Test
    fun numberMaskAndCheckPerCardType() {
        val session = AppTestSupport.signUp(server, "79992100011")
        val types = JSONObject(AppTestSupport.get(server, "mobile/AppSettings/MunicipalitiesAndTransportCardSettings", session.accessToken))
            .getJSONArray("transportCards")
        for (i in 0 until types.length()) {
            val rule = types.getJSONObject(i).getJSONArray("validation").getJSONObject(0)
            val shown = rule.getString("cardNumberMask")
            val mask = formatInputMask(shown)
            val luhn = rule.getBoolean("isCheckLuna")
            val validator = CardNumberValidator(listOf(NumberValidation(mask, rule.getString("cardNumberRegex").toRegex(), luhn)))
            val digits = shown.count { it == '#' }
            val body = (1 until digits).joinToString("") { ((it * 7 + i) % 10).toString() }
            val number = if (luhn) luhnCompleted(body) else body + "3"

            var next = 0
            assertEquals(shown.map { if (it == '#') number[next++] else it }.joinToString(""), number.formatNumber(mask))
            assertTrue(shown, validator.lengthValid(number) && validator.validate(number))
            assertFalse(shown, validator.lengthValid(number.dropLast(1)) || validator.validate(number.dropLast(1)))
            if (luhn) {
                val wrong = number.dropLast(1) + (number.last() - '0' + 1) % 10
                assertTrue(validator.lengthValid(wrong))
                assertFalse(validator.validate(wrong))
            }
        }
    }

    /**
     * What the reader accepts: a MIFARE Classic or Ultralight card, not a card of another kind;
     * a Подорожник only when its UID read as a number has 10 or 17 digits.
     */
    @Test
    fun readerAcceptsMifareCardsAndPodorozhnikUids() {
        fun tag(uid: ByteArray, vararg techs: Int) = Tag.createMockTag(
            uid, techs,
            Array(techs.size) { if (techs[it] == TECH_NFC_A) Bundle().apply { putShort("sak", 0x08); putByteArray("atqa", byteArrayOf(0x04, 0x00)) } else Bundle() },
            2L
        )
        val classic = tag(byteArrayOf(0x01, 0x02, 0x03, 0x80.toByte()), TECH_NFC_A, TECH_MIFARE_CLASSIC)
        val ultralight = tag(byteArrayOf(0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x30), TECH_NFC_A, TECH_MIFARE_ULTRALIGHT)
        val bankCard = tag(byteArrayOf(0x08, 0x11, 0x22, 0x33), TECH_NFC_A, TECH_ISO_DEP)

        assertEquals(ValidationResult.SUCCESS, MifareValidator().validate(classic))
        assertEquals(ValidationResult.SUCCESS, MifareValidator().validate(ultralight))
        assertEquals(ValidationResult.UNSUPPORTED_TAG, MifareValidator().validate(bankCard))
        // 0x80030201 = 2147680769 (10 digits), 0x30554433221104 read backwards has 17
        assertEquals(ValidationResult.SUCCESS, PodorozhnikValidator().validate(classic))
        assertEquals(ValidationResult.SUCCESS, PodorozhnikValidator().validate(ultralight))
        // 0x04030201 = 67305985 (8 digits)
        assertEquals(ValidationResult.INVALID_ID, PodorozhnikValidator().validate(tag(byteArrayOf(0x01, 0x02, 0x03, 0x04), TECH_NFC_A, TECH_MIFARE_CLASSIC)))
        assertEquals(ValidationResult.UNSUPPORTED_TAG, PodorozhnikValidator().validate(bankCard))
    }

    /** NFC switched off: the reader tells the user to switch it on and hands in no card. */
    @Test
    fun readerWithNfcSwitchedOffAsksToSwitchItOn() {
        val (controller, _) = start("79992100012", municipalityId = 1)
        val activity = controller.get()
        ShadowNfcDispatch.phone().setEnabled(false)
        openWaysOfAdding(activity, "Тройка")
        tap(text(activity, activity.getString(R.string.via_nfc))!!)
        val switchOn = activity.getString(R.string.enable_nfc_dialog_title)
        activity.waitFor("the switch-NFC-on dialog") { text(activity, switchOn) != null }
        snap(activity, "addcard-nfc-off")
        assertNull(ShadowNfcDispatch.tagDiscovered(MifareClassicCard(byteArrayOf(0x04, 0x10, 0x20, 0x30))))

        // the user types the number instead: the requisites screen in the reader's place, and
        // back from it the ways of adding
        tap(text(activity, activity.getString(R.string.common_ok_uppercase_button))!!)
        tap(text(activity, activity.getString(R.string.nfc_reader_manual_button))!!)
        activity.waitFor("the number screen") { activity.shownScreen()?.javaClass?.simpleName == "EnteringCardRequisitesFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitFor("back on the ways of adding") { activity.shownScreen()?.javaClass?.simpleName == "ChoosingAddCardTypeFragment" }
    }

    /** A card already on the account: the error the backend answers in a popup, closed to the dashboard. */
    @Test
    fun cardAlreadyAddedShowsItsErrorAndClosesToTheDashboard() {
        val number = "0004271936"
        val (controller, session) = start("79992100014", municipalityId = 1) { user ->
            val body = JSONObject(mapOf("cardName" to "", "cardNumber" to number, "cardType" to "Troika", "registrationType" to "Manual"))
            OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl + "mobile/TransportCard/RegisterCard").header("Authorization", "Bearer ${user.accessToken}")
                    .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            ).execute().use { check(it.isSuccessful) }
        }
        val activity = controller.get()
        openWaysOfAdding(activity, "Тройка")
        tap(text(activity, activity.getString(R.string.via_entering_number))!!)
        activity.waitFor("the number screen") { activity.shownScreen()?.javaClass?.simpleName == "EnteringCardRequisitesFragment" }
        (activity.findShown { it is EditText } as EditText).setText(number)
        settle()
        tap(clickableIn(activity.findShown { it.id == R.id.action_button }!!))
        val duplicate = activity.getString(R.string.transport_card_error_duplicate_subtitle)
        activity.waitFor("the backend's answer") { text(activity, duplicate) != null }
        snap(activity, "addcard-duplicate")
        tap(text(activity, activity.getString(R.string.common_understand_button))!!)
        activity.waitFor("the dashboard") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        assertEquals(1, transportCards(session).length())
    }

    /**
     * The camera refused and the settings declined: the scanner closes back to the ways of
     * adding; asked again and allowed: the camera films at once.
     */
    @Test
    fun scannerClosesWhenTheCameraIsRefusedAndFilmsWhenAllowed() {
        val (controller, _) = start("79992100013", municipalityId = 1)
        val activity = controller.get()
        openWaysOfAdding(activity, "Тройка")
        val byBarcode = activity.getString(R.string.via_barcode)
        tap(text(activity, byBarcode)!!)
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = false)
        activity.waitFor("the go-to-settings dialog") { text(activity, activity.getString(R.string.common_scanner_go_to_settings_msg)) != null }
        tap(text(activity, activity.getString(R.string.common_cancel_button))!!)
        activity.waitFor("back on the ways of adding") { activity.shownScreen()?.javaClass?.simpleName == "ChoosingAddCardTypeFragment" }

        tap(text(activity, byBarcode)!!)
        AppTestSupport.answerPermission(activity, Manifest.permission.CAMERA, granted = true)
        activity.waitFor("the camera filming") {
            activity.shownScreen()?.javaClass?.simpleName == "BarcodeScannerFragment" &&
                Shadow.extract<ShadowCameraView>(activity.findViewById(R.id.camera_view)).isFilming
        }
        assertNull(text(activity, activity.getString(R.string.common_scanner_go_to_settings_msg)))

        // the number typed instead of scanned
        tap(text(activity, activity.getString(R.string.barcode_scanner_enter_manually_button))!!)
        activity.waitFor("the number screen") { activity.shownScreen()?.javaClass?.simpleName == "EnteringCardRequisitesFragment" }
    }

    // ---- the way there --------------------------------------------------------------------------

    /**
     * The app started signed in on a phone with NFC, switched on; the user has allowed the
     * notifications the dashboard asks for on its start. beforeStart gives the user what the test
     * needs through the backend's API.
     */
    private fun start(phone: String, municipalityId: Long, beforeStart: (AppTestSupport.Session) -> Unit = {}) =
        AppTestSupport.startSignedIn(server, phone, municipalityId) { session ->
            beforeStart(session)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            ShadowNfcDispatch.switchOn()
        }

    /** The dashboard's add button, the card type's add button on ChooseCardType: the ways of adding. */
    private fun openWaysOfAdding(activity: FragmentActivity, cardTypeName: String) {
        activity.waitFor("the dashboard's add button") { activity.findShown { it.id == R.id.add_button } != null }
        tap(activity.findShown { it.id == R.id.add_button }!!)
        activity.waitFor("the card types") { text(activity, cardTypeName) != null }
        var row: View = text(activity, cardTypeName)!!
        while (row.findViewById<View>(R.id.add_card_button) == null) row = row.parent as View
        tap(clickableIn(row.findViewById(R.id.add_card_button)))
        activity.waitFor("the ways of adding") { text(activity, activity.getString(R.string.choosing_add_card_type_title)) != null }
    }

    /** A Code 128 barcode of the text, as printed on a card: black bars on white with a quiet zone. */
    private fun barcode(text: String): Bitmap {
        val bars = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 480, 160, mapOf(EncodeHintType.MARGIN to 20))
        return Bitmap.createBitmap(bars.width, bars.height, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until bars.width) for (y in 0 until bars.height) setPixel(x, y, if (bars[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** The popup the dashboard shows for a card just added, put away. */
    private fun closeAddedPopup(activity: FragmentActivity) {
        activity.waitFor("the card added") { text(activity, "Карта добавлена") != null }
        tap(text(activity, "На главную")!!)
        activity.waitFor("the dashboard") { text(activity, "Карта добавлена") == null }
    }

    private fun transportCards(session: AppTestSupport.Session) =
        JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("transportCards")

    /** The number completed with its Luhn check digit. */
    private fun luhnCompleted(body: String): String {
        val sum = body.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum()
        return body + (10 - sum % 10) % 10
    }

    // ---- the screen -----------------------------------------------------------------------------

    /** Waits as AppTestSupport does; on a timeout prints what the screen shows. */
    private fun FragmentActivity.waitFor(what: String, condition: () -> Boolean) = try {
        AppTestSupport.waitUntil(what, 15_000, condition)
    } catch (e: AssertionError) {
        println("SCREEN ${shownScreen()?.javaClass?.simpleName} FRAGMENTS ${supportFragmentManager.fragments}")
        shownWindows().forEach { root -> println("WINDOW " + visibleViews(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()) }
        throw e
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun text(activity: FragmentActivity, text: String): View? =
        activity.findShown { it is TextView && it.text.toString() == text }

    /** The view a tap on this one reaches: itself or the clickable view inside it. */
    private fun clickableIn(view: View): View = visibleViews(view).lastOrNull { it.isClickable } ?: view

    private fun tap(view: View) {
        AppTestSupport.tap(view)
        settle()
    }

    private fun snap(activity: FragmentActivity, name: String) {
        settle()
        savePicture(activity.shownWindows().last(), name)
    }
}
