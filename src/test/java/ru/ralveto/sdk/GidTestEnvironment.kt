/*
 * What the SDK's tests share: the sign-in stand-in on a free loopback port, the SDK initialized as
 * the app does it with a config whose base URLs point at that stand-in (the locator re-seeded with
 * this test's application, since GidSdk stays initialized for the whole run), a wait for a
 * callback the SDK posts to the main looper, and the user's part of the browser sign-in: opening
 * the page of the SDK's intent with a phone and reading the code and state it redirects to.
 */
package ru.ralveto.sdk

import android.app.Application
import android.net.Uri
import android.os.Looper
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidConfig
import ru.renremex.gorodpay.stubs.gidserver.GidServer

class GidTestEnvironment : Closeable {

    val server: GidServer = GidServer().start()
    val app: Application = RuntimeEnvironment.getApplication()
    private val scheme = app.getString(R.string.gid_redirect_url_scheme)

    val config = GidConfig(
        clientId = "gorodpay-test",
        baseUrl = server.baseUrl,
        backendBaseUrl = server.baseUrl,
        scope = "openid phone",
        deviceType = "android",
        anchorRedirectUri = "$scheme://anchor",
        oauth2RedirectUri = "$scheme://oauth2",
        logoutRedirectUri = "$scheme://logout"
    )

    init {
        GidSdk.initializeInternal(app, config)
        GidServiceLocator.initialize(app, config)
    }

    override fun close() {
        server.close()
    }

    /**
     * Runs an SDK call and waits until its callback has run on the main looper.
     */
    fun <T> await(call: ((T, Throwable?) -> Unit) -> Unit): Pair<T?, Throwable?> {
        var outcome: Pair<T?, Throwable?>? = null
        call { value, error -> outcome = value to error }
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return outcome ?: run { fail("the SDK did not call back"); throw AssertionError() }
    }

    /**
     * Opens the sign-in page of the URI with the phone, as the user does, and returns the redirect.
     */
    fun signInPage(pageUri: Uri, phone: String): Uri {
        val url = "$pageUri&phone=${URLEncoder.encode(phone, "UTF-8")}"
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        assertEquals(302, conn.responseCode)
        return Uri.parse(conn.getHeaderField("Location"))
    }

    /**
     * The whole browser sign-in: the SDK's intent, the page, the code exchanged through oauth2Code.
     */
    fun signIn(phone: String): GidAccount {
        val redirect = signInPage(GidSdk.createOAuth2BrowserIntent().data!!, phone)
        val (account, error) = await<GidAccount?> {
            GidSdk.oauth2Code(redirect.getQueryParameter("code")!!, redirect.getQueryParameter("state")!!, it)
        }
        if (error != null) throw AssertionError("sign-in failed", error)
        return account!!
    }
}
