/*
 * The common sheets' jobs from the app's start that no other area's job test drives through their
 * result: the confirm sheet of a ride's help, whose answers (its two buttons and the back key) go
 * back to the ride's details, which open the support sheet or the solvency check; the e-mail offer
 * after a recovered password, whose button goes back to the password screen, which opens the
 * e-mail settings; the action, text input, single and multiple choice sheets of a bank card's
 * details put away with their close icon, which leave the card, its name and its rides as they were.
 */
package ru.renremex.gorodpay.presentation.common

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.appmetrica.analytics.AppMetrica
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.objects.GidConfig
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsBackend
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsScreen
import ru.renremex.gorodpay.presentation.paymentcards.allShown
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommonJobsTest {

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

    /** The ride's help: the toolbar's help action, and its confirm sheet shown. */
    private fun PaymentsScreen.openRideHelp() {
        activity.findViewById<Toolbar>(R.id.ride_details_toolbar_layout).menu.performIdentifierAction(R.id.help_action, 0)
        waitForText("Нужна проверка платёжеспособности")
    }

    /** The support sheet the ride's details open, put away with the back key. */
    private fun PaymentsScreen.closeSupportSheet() {
        waitForText("Написать в Telegram")
        assertEquals("RideDetailsFragment", screenName())
        dialogs().last().dialog!!.onBackPressed()
        waitFor("the support sheet closed") { dialogs().isEmpty() }
    }

    @Test
    fun confirmSheetOfARideHandsEachAnswerBackToTheRide() {
        val (screen, _) = PaymentsScreen.start(server, "79992806001", "common") { user ->
            PaymentsBackend(server).bindBankCard(user, "4111111111111111")
            server.tap("1111", 5_200, routeNumber = "15", result = "CheckSolvency")
        }
        screen.tapText("• 1111")
        screen.waitForScreen("BankCardDetailsFragment")
        val rides = screen.activity.findViewById<RecyclerView>(R.id.rides_recycler_view)
        screen.waitFor("the ride") { rides.isShown && rides.childCount > 0 }
        screen.tap(rides.getChildAt(0))
        screen.waitForScreen("RideDetailsFragment")

        // the secondary answer and the back key: the ride's details open the support sheet
        screen.openRideHelp()
        screen.snap("ride-help-confirm")
        screen.tapText("Написать в поддержку")
        screen.closeSupportSheet()
        screen.openRideHelp()
        screen.dialogs().last().dialog!!.onBackPressed()
        screen.closeSupportSheet()

        // the primary answer: the ride's check, the ride to check in it
        screen.openRideHelp()
        screen.tapText("Пройти проверку")
        screen.waitForScreen("SolvencyCheckFragment")
        screen.waitFor("the ride to check") {
            screen.activity.findViewById<android.view.View>(R.id.solvency_check_recycler).allShown()
                .any { it is android.widget.TextView && it.text.toString() == "1 поездка на 52 ₽" }
        }
        screen.snap("ride-help-solvency-check")
    }

    /** A shown view of the screen or its dialogs, once it is there. */
    private fun PaymentsScreen.view(id: Int): View {
        waitFor("view $id") { byId(id) != null }
        return byId(id)!!
    }

    /** A tap on the view of this id, on the part of it that takes taps (a button's, a check box's). */
    private fun PaymentsScreen.press(id: Int) = view(id).let { tap(it.allShown().firstOrNull { part -> part.hasOnClickListeners() } ?: it) }

    /** Digits typed on the password keypad: a tap on each digit's key. */
    private fun PaymentsScreen.typeOnKeypad(digits: String) {
        digits.forEach { digit ->
            view(R.id.authorization_create_pin_code_pin_entry).allShown().first { it is android.widget.Button && it.text.toString() == "$digit" }.performClick()
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    @Test
    fun emailOfferAfterARecoveredPasswordOpensTheEmailSettings() {
        val app = RuntimeEnvironment.getApplication()
        GidServiceLocator.initialize(app, GidServiceLocator.inject(GidConfig::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val phone = "79992806002"
        val session = AppTestSupport.signUp(server, phone, "11223")
        PaymentsBackend(server).run { post("profile/UserSettings/UpdateSettings", session.accessToken, json("""{"municipalityId":1}""")) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = PaymentsScreen(Robolectric.buildActivity(MainActivity::class.java, launch).setup(), "common")

        // the password forgotten: a code by SMS and a new password
        screen.press(R.id.onboarding_button)
        (screen.view(R.id.authorization_check_account_phone) as TextView).text = "+7 999 280-60-02"
        screen.press(R.id.master_agreement_check_box_item)
        screen.press(R.id.authorization_check_account_button)
        screen.tapText(app.getString(R.string.login_forgot_password))
        screen.press(R.id.mobile_action)
        screen.view(R.id.input1)
        listOf(R.id.input1, R.id.input2, R.id.input3, R.id.input4).zip(server.lastCode(phone)!!.toList())
            .forEach { (id, digit) -> (screen.view(id) as TextView).text = "$digit" }
        screen.press(R.id.authorization_enter_code_confirm_button)
        screen.typeOnKeypad("44556")
        screen.typeOnKeypad("44556")

        // the offer's button: the e-mail settings over home
        screen.waitForText("Укажите электронную почту")
        screen.snap("email-offer")
        screen.tapText("Указать почту")
        screen.view(R.id.edit_email_edit_text)
        screen.waitFor("the offer gone") { screen.text("Укажите электронную почту") == null }
        screen.snap("email-offer-settings")
    }

    @Test
    fun sheetsOfABankCardPutAwayLeaveItAsItWas() {
        val backend = PaymentsBackend(server)
        val (screen, session) = PaymentsScreen.start(server, "79992806003", "common") { user ->
            val invoice = JSONObject(backend.post("mobile/Card/RegisterCard", user.accessToken)).getString("invoiceId")
            backend.post("acquiring/$invoice", user.accessToken, okhttp3.FormBody.Builder().add("pan", "5555555555554444").build())
            server.payInvoice("Привязка")
            val card = JSONObject(AppTestSupport.get(server, "mobile/Card/GetInvoiceInfo?invoiceId=$invoice", user.accessToken)).getString("cardId")
            backend.post("mobile/ProductPurchase/Purchase/Spek", user.accessToken, backend.json("""{"cardId":"$card","ticketTypeId":"102"}"""))
            server.payInvoice("Проездной")
            server.tap("4444", 4_500, transport = "Bus")
            server.tap("4444", 4_500, transport = "Tram")
        }
        val name = backend.bankCards(session).single().getString("name")
        screen.tapText("• 4444")
        screen.waitForScreen("BankCardDetailsFragment")
        val rides = screen.activity.findViewById<RecyclerView>(R.id.rides_recycler_view)
        screen.waitFor("the rides") { rides.isShown && rides.adapter!!.itemCount > 0 }
        val shownRides = rides.adapter!!.itemCount
        fun closeSheet() {
            screen.press(R.id.close_action)
            screen.waitFor("the sheet closed") { screen.dialogs().isEmpty() }
        }

        // the card's actions, rename, a name typed and the sheet closed: the old name stays
        screen.activity.findViewById<Toolbar>(R.id.bank_card_toolbar_layout).menu.performIdentifierAction(R.id.view_action_settings, 0)
        screen.tapText("Переименовать")
        (screen.view(R.id.editable_text) as TextView).text = "Другая"
        AppMetrica.events.clear()
        closeSheet()
        screen.waitFor("the rename declined") { "card__name_decline" in AppMetrica.events }
        assertEquals(name, backend.bankCards(session).single().getString("name"))

        // the ticket chosen and the buses taken off, each sheet closed: every ride stays
        screen.tapText("Проездной")
        screen.tapText("20 поездок")
        closeSheet()
        screen.tapText("Транспорт")
        screen.tapText("Автобус")
        closeSheet()
        screen.settle()
        assertEquals(shownRides, rides.adapter!!.itemCount)
        assertTrue(screen.text("Проездной") != null && screen.text("20 поездок") == null)
    }
}
