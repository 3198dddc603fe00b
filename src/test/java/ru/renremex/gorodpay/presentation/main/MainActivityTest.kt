/*
 * MainActivity's intents from the launch on: the sign-in SDK's redirect opens the account check
 * with the redirect's code and state, and the start does not take the user elsewhere once it is
 * done; a push notification's extras, delivered to the running activity, mark the notification
 * read on the backend and open the screen of its link.
 */
package ru.renremex.gorodpay.presentation.main

import android.content.Intent
import android.net.Uri
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowFragment
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.home.domain.HomeScreenModel
import ru.renremex.gorodpay.features.home.presentation.HomeFragment
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingFragment
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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

    private fun mainActivityIntent(): Intent =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    @Test
    fun signInRedirectOpensTheAccountCheckAndTheStartKeepsIt() {
        val redirect = mainActivityIntent()
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("gorodpaygid://oauth2?code=code-7&state=state-7"))

        val activity = Robolectric.buildActivity(MainActivity::class.java, redirect).setup().get()
        AppTestSupport.waitUntil("the start to finish") { !activity.binder.store.state.isGidAuthProgress }

        val screen = activity.shownScreen()
        assertTrue("shown: $screen", screen is AuthorizationFlowFragment)
        assertEquals(
            AuthorizationFlowScreenModel.CheckAccount(code = "code-7", state = "state-7", isGidAuth = true),
            screen!!.getArgs<AuthorizationFlowScreenModel>()
        )
    }

    @Test
    fun pushNotificationIsMarkedReadAndItsLinkOpened() {
        val session = AppTestSupport.signUp(server, "79990003344")
        val pushId = JSONArray(AppTestSupport.get(server, "notificationcenter/Push/Get?page=1", session.accessToken))
            .getJSONObject(0).getString("id")
        val controller = Robolectric.buildActivity(MainActivity::class.java, mainActivityIntent()).setup()
        val activity = controller.get()
        AppTestSupport.waitUntil("the first screen") { activity.shownScreen() is OnboardingFragment }
        activity.appStateSource.apply {
            accessToken = session.accessToken
            isOnboardingDisplayed = true
            municipalityId = 1
        }

        controller.newIntent(
            mainActivityIntent()
                .putExtra("pushId", pushId)
                .putExtra("deepLinkUrl", "gorodpay://help")
                .putExtra("pushTitle", "Добро пожаловать")
        )

        AppTestSupport.waitUntil("the link's screen") { activity.shownScreen() is HomeFragment }
        assertEquals(HomePage.Help, activity.shownScreen()!!.getArgs<HomeScreenModel>().pageOnStart)
        AppTestSupport.waitUntil("the notification to be read") {
            AppTestSupport.get(server, "notificationcenter/Push/GetUnreadMessageCount", session.accessToken).trim() == "0"
        }
    }
}
