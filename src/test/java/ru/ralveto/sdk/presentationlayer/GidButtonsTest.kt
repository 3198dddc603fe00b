/*
 * The SDK's buttons: a click on the login button opens the sign-in page in the browser with the
 * app's OAuth2 parameters and the PKCE challenge of the verifier the SDK keeps; a click on the
 * logout button opens the logout page for the current session, and that page ends it.
 */
package ru.ralveto.sdk.presentationlayer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.GidTestEnvironment
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.objects.UserInfo

@RunWith(RobolectricTestRunner::class)
class GidButtonsTest {

    /**
     * The environment is built for each test and closed in tearDown; this test uses its config for
     * the expected URLs and its signIn and await helpers.
     */
    private val env = GidTestEnvironment()
    /**
     * setup() drives the activity through create, start and resume, so the buttons get a live host
     * and the intents they start can be read from its shadow.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = env.close()

    @Test
    fun loginButtonClickOpensTheSignInPage() {
        // performClick runs the click listener at once; Robolectric records the started intent
        // instead of launching a browser.
        GidLoginButton(activity).performClick()

        // nextStartedActivity is null if the click started nothing, and the next line would then
        // fail with a NullPointerException instead of an assertion.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val page = intent.data!!
        // Clearing the query leaves only scheme, host and path, so the page is compared separately
        // from its parameters.
        assertEquals("${env.config.authUrl}/oauth2/auth", page.buildUpon().clearQuery().build().toString())
        assertEquals(env.config.clientId, page.getQueryParameter("client_id"))
        assertEquals(env.config.oauth2RedirectUri, page.getQueryParameter("redirect_uri"))
        // The verifier is read after the click from the same GidCipher the SDK uses, so the
        // challenge must come from the verifier the SDK keeps, not from a fresh one.
        val verifier = GidServiceLocator.inject(GidCipher::class.java).verifier()
        // The expected challenge is SHA-256 of the verifier's ASCII bytes, Base64 URL-safe,
        // without padding or line breaks.
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        assertEquals(
            Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
            page.getQueryParameter("code_challenge")
        )
    }

    @Test
    fun logoutButtonClickOpensTheLogoutPageThatEndsTheSession() {
        // signIn gives an account whose token is the current session that the logout page must
        // end.
        val account = env.signIn("+79990000010")

        GidLogoutButton(activity).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val page = intent.data!!
        assertEquals(account.token.idToken, page.getQueryParameter("id_token_hint"))
        // The logout page is fetched over HTTP with redirects off, so the 302 and its Location
        // header can be checked instead of followed.
        val conn = URL(page.toString()).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        assertEquals(302, conn.responseCode)
        // Both sides are parsed as Uri, so the comparison is of the parsed URIs rather than of raw
        // strings.
        assertEquals(Uri.parse(env.config.logoutRedirectUri), Uri.parse(conn.getHeaderField("Location")))
        // await returns a result and an error; an error for the old token shows the session is
        // over.
        val (_, error) = env.await<UserInfo?> { GidSdk.requestUserInfo(account.token, it) }
        assertNotNull(error)
    }
}
