/*
 * The promotions tab's jobs from the app's start, signed in: the region's promotions from the
 * backend, the next page when the list is scrolled to its end, a banner's link opened in the web
 * action screen, and a link no app on the phone opens, which shows the code's message.
 */
package ru.renremex.gorodpay.presentation.promotions

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.features.home.R as HomeR
import ru.renremex.gorodpay.features.promotions.R as PromotionsR
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.tapText
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
import ru.renremex.gorodpay.presentation.AppTestSupport.waitUntil
import ru.renremex.gorodpay.presentation.ShadowFramedWebView
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowFramedWebView::class])
class PromotionsJobsTest {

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

    /** The promotions' banner pages of a region as the backend pages them, 10 a page. */
    private fun promotions(token: String, municipalityId: Long, page: Int): List<String> {
        val items = JSONArray(AppTestSupport.get(server, "contentManagement/MobileContent/GetPersonalContent?municipality=$municipalityId&page=$page&pageSize=10&contentType=Promotion", token))
        return (0 until items.length()).map { JSONObject(items.getJSONObject(it).getString("additionalInfo")).getString("htmlContent") }
    }

    private fun MainActivity.promotionsList(): RecyclerView? =
        window.decorView.findViewById<RecyclerView>(PromotionsR.id.promotions_recycler_view)?.takeIf { it.isShown }

    /**
     * The banners the list has bound, in order: each one's page as the web view reads the data it
     * was given, base64 or else URL-encoded up to a '#' (the first banner's "10%" is plain input).
     */
    private fun MainActivity.shownBanners(): List<String> = promotionsList()?.let { list ->
        (0 until list.childCount).map { shadowOf(list.getChildAt(it) as WebView).lastLoadData }.map { loaded ->
            if (loaded.encoding == "base64") String(Base64.decode(loaded.data, Base64.DEFAULT), Charsets.UTF_8)
            else URLDecoder.decode(loaded.data.substringBefore('#'), "UTF-8")
        }
    }.orEmpty()

    /** A tap on a banner's link: the page's web view hands the link's address to its client. */
    private fun tapLink(banner: WebView, html: String) {
        val href = Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        shadowOf(banner).webViewClient.shouldOverrideUrlLoading(banner, AppTestSupport.mainFrameRequest(href))
    }

    @Test
    fun promotionsPageOnScrollAndOpenTheirLinks() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992802001", municipalityId = 2)
        val activity = controller.get()
        val firstPage = promotions(session.accessToken, 2, 1)
        val secondPage = promotions(session.accessToken, 2, 2)
        assertEquals(10, firstPage.size)
        assertTrue(secondPage.isNotEmpty())

        waitUntil("the home tabs") { activity.window.decorView.findViewById<View>(HomeR.id.home_promotions_screen) != null }
        activity.window.decorView.findViewById<View>(HomeR.id.home_promotions_screen).performClick()
        waitUntil("the first page") { activity.promotionsList()?.adapter?.itemCount == firstPage.size }
        val shown = activity.shownBanners()
        assertTrue(shown.isNotEmpty())
        shown.forEachIndexed { index, page -> assertTrue(page, page.contains(firstPage[index])) }
        savePicture(activity.window.decorView, "promotions")

        // the first banner (shown in every region) links out through a tracking link no app here opens
        val list = activity.promotionsList()!!
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tapLink(list.getChildAt(0) as WebView, firstPage[0])
        waitUntil("the code's message") { activity.viewsWithText("Не найдено приложение, чтобы открыть ссылку").isNotEmpty() }
        savePicture(activity.shownWindows().last(), "promotions-link-not-found")
        activity.tapText("Понятно")
        waitUntil("the message closed") { activity.viewsWithText("Не найдено приложение, чтобы открыть ссылку").isEmpty() }

        while (list.canScrollVertically(1)) list.scrollBy(0, list.height)
        waitUntil("the second page") { list.adapter?.itemCount == firstPage.size + secondPage.size }
        list.scrollBy(0, list.height)
        waitUntil("the last banner bound") { activity.shownBanners().lastOrNull()?.contains(secondPage.last()) == true }

        // the region's last banner links to its page, opened in the web action screen
        tapLink(list.getChildAt(list.childCount - 1) as WebView, secondPage.last())
        waitUntil("the web action screen") { activity.shownScreen()?.javaClass?.simpleName == "WebActionFragment" }
        val page = activity.shownScreen()!!.requireView().findViewById<ViewGroup>(ru.renremex.gorodpay.webaction.R.id.web_view_container).getChildAt(0) as WebView
        val href = Regex("href=\"([^\"]+)\"").find(secondPage.last())!!.groupValues[1]
        assertEquals(href, shadowOf(page).lastLoadedUrl)
        assertTrue(href.startsWith(server.baseUrl + "promo/"))
        savePicture(activity.window.decorView, "promotions-web-action")
    }
}
