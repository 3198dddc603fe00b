/*
 * The common sheets' jobs from the app's start that no other area's job test drives through their
 * result: the confirm sheet of a ride's help, whose answers (its two buttons and the back key) go
 * back to the ride's details, which open the support sheet or the solvency check.
 */
package ru.renremex.gorodpay.presentation.common

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsBackend
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsScreen
import ru.renremex.gorodpay.presentation.paymentcards.allShown
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.presentation.AppTestSupport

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
}
