/*
 * The bank-app list sheet from the app's start, as the payment methods' info screen opens it for a
 * subscription through the faster-payment system: with no bank's app on the phone the sheet says
 * so; with apps installed it lists the banks of the bank-apps list (the backend's /nspk/ stand-in)
 * whose apps can open the payment link, not an app of a bank the list lacks, and the bank chosen
 * gets the link with its own scheme, handed to the system for its app.
 */
package ru.renremex.gorodpay.presentation.banklistbottomsheet

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.paymentcards.BankApps
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsBackend
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsScreen
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BankListJobsTest {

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
    fun bankListShowsTheListedBanksWithAnAppAndHandsTheChosenOneTheLink() {
        val (screen, session) = PaymentsScreen.start(server, "79992310101", "banklist") { user ->
            backend.bindBankCard(user, "4242424242424242")
        }
        screen.tap(screen.activity.findViewById(R.id.home_profile_screen))
        screen.tapText("Способы оплаты")
        screen.waitForScreen("PaymentMethodsFragment")
        screen.waitForText("Visa •4242")

        // the info screen's subscription item leads to the bank list; no bank's app is on the phone
        screen.activity.findViewById<Toolbar>(R.id.payment_toolbar).menu.performIdentifierAction(R.id.help_action, 0)
        screen.waitForScreen("InfoFragment")
        screen.tapText("Подключить")
        screen.waitForText("Не нашли приложений банков для оплаты через СБП")
        assertEquals(0, bankRows(screen).childCount)
        screen.snap("no-bank-apps")
        screen.dialogs().last().dialog!!.cancel()
        screen.waitFor("the sheet closed") { screen.dialogs().isEmpty() }

        // two listed banks' apps and an app of a bank the list does not name
        BankApps.install("ru.example.bank.sever", "Банк Север", "bank100000000001", 0xFF1E88E5.toInt())
        BankApps.install("ru.example.bank.vostok", "Банк Восток", "bank100000000003", 0xFFFB8C00.toInt())
        BankApps.install("ru.example.bank.zapad", "Банк Запад", "bank100000000009", 0xFF8E24AA.toInt())
        val listed = JSONObject(AppTestSupport.get(server, "nspk/proxyapp/c2bmembers.json", session.accessToken)).getJSONArray("dictionary")
            .let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("bankName") } }
        screen.tapText("Привязать быструю СБП")
        screen.tapText("Привязать через СБП")
        screen.waitForText("Выберите банк для привязки счёта")
        screen.waitFor("the banks") { bankRows(screen).childCount == 2 }
        val shown = (0 until bankRows(screen).childCount).map {
            bankRows(screen).getChildAt(it).findViewById<android.widget.TextView>(R.id.bank_app_name).text.toString()
        }
        assertEquals(listOf("Банк Север", "Банк Восток"), shown)
        assertTrue(listed.containsAll(shown) && "Банк Запад" !in listed)
        screen.snap("bank-apps")

        // the chosen bank's app gets the payment link in its own scheme
        screen.tapText("Банк Восток")
        var link: Intent? = null
        screen.waitFor("the bank app's link") {
            link = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.action == Intent.ACTION_VIEW }
            link != null
        }
        assertEquals("ru.example.bank.vostok", link!!.`package`)
        assertEquals("bank100000000003", link!!.data!!.scheme)
        assertEquals("${server.baseUrl.removePrefix("http://").trimEnd('/')}", link!!.data!!.authority)
        // the link names the subscription's invoice, unpaid on the backend's ledger
        val invoice = server.ledger.get(link!!.data!!.path!!.removePrefix("/sbp/"))!!
        assertEquals("Подписка СБП", invoice.purpose)
        assertTrue(!invoice.isPaid)
        assertEquals("subscription", link!!.data!!.getQueryParameter("type"))

        // back from the bank's app (which did not confirm) the sheet is gone and nothing is bound
        screen.comeBack()
        screen.waitFor("the sheet closed") { screen.dialogs().isEmpty() }
        assertNull(backend.paymentMethods(session).firstOrNull { it.getString("cardPaymentType") == "SbpSubscription" })
    }

    private fun bankRows(screen: PaymentsScreen): RecyclerView =
        screen.dialogs().last { it.javaClass.simpleName == "BankListBottomSheetFragment" }.dialog!!.findViewById(R.id.bank_list_recycler)
}
