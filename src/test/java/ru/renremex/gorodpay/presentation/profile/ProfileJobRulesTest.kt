/*
 * The rules the profile's jobs rest on: the e-mail check the e-mail screen runs on each address,
 * and what log out leaves of a signed-in session with a push token registered on the backend (the
 * access token goes with the push-token worker, which needs it for the backend's call), on the
 * app's own graph and workers against the stand-in backend.
 */
package ru.renremex.gorodpay.presentation.profile

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renremex.gorodpay.GorodPayApp
import ru.renremex.gorodpay.coreui.utils.validationutils.isEmailValid
import ru.renremex.gorodpay.data.ShadowFirebaseMessaging
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.appState
import ru.renremex.gorodpay.presentation.AppTestSupport.deviceOnline
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class ProfileJobRulesTest {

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

    private val app get() = RuntimeEnvironment.getApplication() as GorodPayApp

    /** WorkManager's static instance outlives a test's application: each test's app gets its own. */
    @Before
    fun forgetWorkManager() = AppTestSupport.forgetWorkManager()

    @Test
    fun emailCheckTakesOnlyAWholeAddress() {
        listOf("anna@mail.example", "a.b-c+d@mail.co.uk", "ANNA_27@Mail.Example").forEach {
            assertTrue(it, isEmailValid(it))
        }
        listOf("", "anna", "anna@", "anna@mail", "@mail.example", "anna @mail.example", "anna@@mail.example", "анна@почта.рф").forEach {
            assertFalse(it, isEmailValid(it))
        }
    }

    /**
     * Log out with a push token registered (the job's log out has none: its device is offline):
     * the worker unregisters it on the backend with the access token, then clears that too.
     */
    @Test
    fun logOutClearsTheSessionAndUnregistersThePushToken() {
        deviceOnline()
        val session = signIn("79992709001")
        AppTestSupport.waitUntil("the token registered") { appState().registeredPushToken != null }
        assertEquals(listOf(appState().registeredPushToken!!.token), server.pushTokens(session.phone))

        runBlocking { app.appEventsHandler.get().onLoggedOut() }

        AppTestSupport.waitUntil("the access token cleared") { appState().accessToken == null }
        assertEquals(emptyList<String>(), server.pushTokens(session.phone))
        val state = appState()
        assertFalse(state.isAuthorized)
        assertNull(state.refreshToken)
        assertNull(state.registeredPushToken)
        assertNull(state.userId)
        assertNull(state.municipalityId)
        assertFalse(state.isPinSet)
        assertFalse(state.isPinEnterEnabled)
        assertFalse(state.isBiometricLoginEnabled)
    }

    /** A user signed in as the sign-in screens leave them, with a PIN and biometric sign-in set. */
    private fun signIn(phone: String): AppTestSupport.Session {
        val session = AppTestSupport.signUp(server, phone)
        app.appEventsHandler.get().onLoggedIn(phone, session.accessToken, session.refreshToken)
        appState().apply {
            userId = "user-$phone"
            municipalityId = 1
            savePinCode("2580")
            isPinEnterEnabled = true
            isBiometricLoginEnabled = true
        }
        assertTrue(appState().isAuthorized)
        return session
    }
}
