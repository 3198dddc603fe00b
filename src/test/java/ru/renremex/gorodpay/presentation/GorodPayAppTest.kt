/*
 * The app's start: the launcher intent from the manifest starts MainActivity in the application
 * the manifest names, against the stand-in backend, and the first screen MainStore picks for a
 * first launch (onboarding, as the Remote Config defaults have it) is shown.
 */
package ru.renremex.gorodpay

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.dgis.sdk.DGis
import ru.renremex.gorodpay.data.ServerUrls
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingFragment
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class GorodPayAppTest {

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

    @Test
    fun launcherIntentStartsTheAppOnItsFirstScreen() {
        val app = RuntimeEnvironment.getApplication() as GorodPayApp
        assertEquals(GorodPayApp::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        assertEquals(server.baseUrl, ServerUrls.baseUrl)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        assertSame(app.dgisContext, DGis.context())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        AppTestSupport.waitUntil("the first screen") { activity.shownScreen() is OnboardingFragment }
    }
}
