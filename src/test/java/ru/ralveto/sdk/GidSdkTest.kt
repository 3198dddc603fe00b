/*
 * The SDK's jobs through GidSdk as the app calls it, against the sign-in stand-in: a code from the
 * browser sign-in becomes a stored account whose token is kept encrypted and read back, the token
 * gets the user's info and the account its score, logout revokes and drops the token; and the
 * rules the exchange rests on: the state the code came back with and the PKCE verifier of the
 * intent that asked for it.
 */
package ru.ralveto.sdk

import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

@RunWith(RobolectricTestRunner::class)
class GidSdkTest {

    private val env = GidTestEnvironment()

    @After
    fun tearDown() = env.close()

    @Test
    fun oauth2CodeStoresTheAccountWithItsTokenEncrypted() {
        val account = env.signIn("8 (999) 123-45-67")

        assertEquals("+79991234567", account.name)
        val stored = SQLiteDatabase.openDatabase(
            env.app.getDatabasePath("${env.app.packageName}.db").path, null, SQLiteDatabase.OPEN_READONLY
        ).use { db ->
            db.rawQuery(
                "SELECT token.token FROM token JOIN account ON account._id = token.account_id WHERE account.account_name = ?",
                arrayOf(account.name)
            ).use { if (it.moveToFirst()) it.getString(0) else null }
        }
        assertNotNull(stored)
        assertFalse(stored!!.contains(account.token.accessToken))
        val (token, _) = env.await<OpenAuthToken?> { GidSdk.token(account.name, it) }
        assertEquals(account.token, token)
    }

    @Test
    fun requestUserInfoAnswersForTheSignedInUser() {
        val account = env.signIn("+79990000001")

        val (info, error) = env.await<UserInfo?> { GidSdk.requestUserInfo(account.token, it) }

        assertNull(error)
        assertEquals("+79990000001", info!!.phone)
        assertTrue(info.sub.isNotBlank())
    }

    @Test
    fun requestScoreScoresTheAccountOnTheDeviceItSignedInFrom() {
        val account = env.signIn("+79990000002")

        val (score, error) = env.await<ScoreInfo> { GidSdk.requestScore(account.name, it) }

        assertNull(error)
        assertEquals(100, score!!.score)
        assertEquals("allow", score.action)
        assertEquals(listOf("known_device"), score.tags)
    }

    @Test
    fun logoutRevokesTheTokenAndRemovesItFromTheStore() {
        val account = env.signIn("+79990000003")

        val (done, error) = env.await<Boolean> { GidSdk.logout(account.name, it) }

        assertNull(error)
        assertEquals(true, done)
        assertNull(env.await<OpenAuthToken?> { GidSdk.token(account.name, it) }.first)
        val (_, revoked) = env.await<UserInfo?> { GidSdk.requestUserInfo(account.token, it) }
        assertNotNull(revoked)
    }

    @Test
    fun aCodeBroughtBackWithAnotherStateGetsNoAccount() {
        val redirect = env.signInPage(GidSdk.createOAuth2BrowserIntent().data!!, "+79990000004")

        val (account, error) = env.await<GidAccount?> {
            GidSdk.oauth2Code(redirect.getQueryParameter("code")!!, "another-state", it)
        }

        assertNull(account)
        assertTrue(error!!.message!!.contains("state mismatch"))
        assertNull(env.await<OpenAuthToken?> { GidSdk.token("+79990000004", it) }.first)
    }

    @Test
    fun aCodeNeedsTheVerifierOfTheIntentThatAskedForIt() {
        val redirect = env.signInPage(GidSdk.createOAuth2BrowserIntent().data!!, "+79990000005")
        // a new intent makes a new verifier and challenge
        GidSdk.createOAuth2BrowserIntent()

        val (account, error) = env.await<GidAccount?> {
            GidSdk.oauth2Code(redirect.getQueryParameter("code")!!, redirect.getQueryParameter("state")!!, it)
        }

        assertNull(account)
        assertTrue(error!!.message!!.contains("code_verifier mismatch"))
    }
}
