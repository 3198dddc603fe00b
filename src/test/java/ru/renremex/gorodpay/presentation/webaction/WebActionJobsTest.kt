/*
 * The web action screen's job from the app's start, signed in, opened by a screen that waits for
 * its result: the dashboard's bank card binding. The bank's page is loaded in the screen's web view
 * (Robolectric's shadow: the page's own navigations are handed to the screen's client as the web
 * view hands them); a page that fails to load shows the code's message, whose button leaves with
 * no result; an address of the page that is no return address keeps the screen; the success
 * return address, once the bank has paid the binding, hands the result back and the dashboard
 * shows the bound card. The return-address rules themselves: WebActionRulesTest.
 */
package ru.renremex.gorodpay.presentation.webaction

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.widget.TextView
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.dashboard.R as DashboardR
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shows
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.tapText
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
import ru.renremex.gorodpay.presentation.AppTestSupport.waitUntil
import ru.renremex.gorodpay.presentation.AppTestSupport.webPage
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebActionJobsTest {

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

    private fun MainActivity.onWebAction() = shows("WebActionFragment")


    /** The page goes to the address (a link followed or a redirect): its web view asks its client. */
    private fun MainActivity.pageGoesTo(url: String) {
        val page = webPage()
        if (shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, AppTestSupport.mainFrameRequest(url)).not()) page.loadUrl(url)
    }

    /** The dashboard's way to bind a bank card: the add button, the card type, the confirmation. */
    private fun MainActivity.bindBankCard() {
        waitUntil("the dashboard") { findViewById<View>(DashboardR.id.add_button)?.isShown == true }
        findViewById<View>(DashboardR.id.add_button).performClick()
        waitUntil("the card types") { viewsWithText("Банковская карта").isNotEmpty() }
        var row: View = viewsWithText("Банковская карта").first()
        while (row.findViewById<View>(DashboardR.id.add_card_button) == null) row = row.parent as View
        val add = row.findViewById<ViewGroup>(DashboardR.id.add_card_button)
        (0 until add.childCount).map { add.getChildAt(it) }.first { it is TextView }.performClick()
        waitUntil("the binding's confirmation") { viewsWithText("Подтвердить").isNotEmpty() }
        tapText("Подтвердить")
        waitUntil("the bank's page") { onWebAction() }
    }

    private fun bankCards(token: String) =
        JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", token)).getJSONArray("bankCards")

    @Test
    fun webActionShowsTheBankPageAndHandsItsResultBack() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992805001")
        val activity = controller.get()

        // the page's own addresses keep the screen; the bank pays and sends the user to the
        // success address: the result goes back and the dashboard shows the card
        activity.bindBankCard()
        val url = shadowOf(activity.webPage()).lastLoadedUrl
        assertTrue(url, url.startsWith(server.baseUrl + "acquiring/"))
        savePicture(activity.window.decorView, "web-action-page")
        activity.pageGoesTo(url)
        waitUntil("the page still shown") { activity.onWebAction() }
        assertEquals(0, bankCards(session.accessToken).length())
        server.payInvoice("Привязка")
        activity.pageGoesTo("https://success")
        val last4 = { bankCards(session.accessToken).getJSONObject(0).getJSONObject("cardInfo").getString("maskedNumber").takeLast(4) }
        waitUntil("the dashboard with the card") {
            !activity.onWebAction() && bankCards(session.accessToken).length() == 1 && activity.viewsWithText("• " + last4()).isNotEmpty()
        }
        savePicture(activity.window.decorView, "web-action-result")

        // the page does not load: the code's message, whose button leaves the screen with no result
        activity.bindBankCard()
        val page = activity.webPage()
        val secondUrl = shadowOf(page).lastLoadedUrl
        assertTrue(secondUrl != url && secondUrl.startsWith(server.baseUrl + "acquiring/"))
        shadowOf(page).webViewClient.onReceivedError(page, AppTestSupport.mainFrameRequest(secondUrl), object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_TIMEOUT
            override fun getDescription() = "net::ERR_TIMED_OUT"
        })
        waitUntil("the code's message") { activity.viewsWithText("Страница не отвечает").isNotEmpty() }
        assertTrue(activity.viewsWithText("Не удалось загрузить страницу. Проверьте подключение к интернету и попробуйте ещё раз").isNotEmpty())
        savePicture(activity.shownWindows().last(), "web-action-error")
        activity.tapText("Понятно")
        waitUntil("the dashboard again") { !activity.onWebAction() && activity.viewsWithText("• " + last4()).isNotEmpty() }
        assertEquals(1, bankCards(session.accessToken).length())
    }
}
