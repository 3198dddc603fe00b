/*
 * WebActivity as the SDK's WebView intent opens it: it loads the sign-in page once the cookie
 * lookup has answered (here with no anchor app and no kept cookies), and when the page redirects
 * to the app's scheme it hands the redirect on as an ACTION_VIEW intent instead of loading it; the
 * code in that redirect signs the user in.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidTestEnvironment
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidAccount

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private val env = GidTestEnvironment()

    @After
    fun tearDown() = env.close()

    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl(): Uri = uri
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = true
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun webActivityLoadsThePageAndHandsOnItsRedirect() {
        val launch = GidSdk.createOAuth2WebViewIntent()
        val controller = Robolectric.buildActivity(WebActivity::class.java, launch)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("/oauth2/auth", page.path)

        val redirect = env.signInPage(page, "+79990000020")
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(redirect))

        assertTrue(handled)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(redirect, started.data)
        val (account, _) = env.await<GidAccount?> {
            GidSdk.oauth2Code(redirect.getQueryParameter("code")!!, redirect.getQueryParameter("state")!!, it)
        }
        assertEquals("+79990000020", account!!.name)
    }
}
