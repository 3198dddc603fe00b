/*
 * The push workers' calls reaching the backend: a new token from the push service registers it,
 * a silent refresh swaps it for a new one, and logging out unregisters it. Each goes through the
 * app-events handler, the workers' manager and WorkManager with Hilt's worker factory, to the
 * backend, signed in as a user signed up there; the token is stored only when the backend took
 * the call. WorkManager is the test one (synchronous, constraints met on demand) set up before a
 * graph of the app's own is built, because the app's start has taken the default WorkManager.
 */
package ru.renremex.gorodpay.data

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renremex.gorodpay.DaggerGorodPayApp_HiltComponents_SingletonC
import ru.renremex.gorodpay.GorodPayApp
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.appsource.PushToken
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PushWorkersTest {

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

    private val app = RuntimeEnvironment.getApplication() as GorodPayApp
    private lateinit var handler: AppEventsHandler
    private lateinit var appState: AppStateSource

    @Before
    fun signedInApp() {
        val component = DaggerGorodPayApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(app))
            .build()
        component.injectGorodPayApp(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        handler = component.appEventsHandler()
        appState = appStateOf(handler)

        val session = AppTestSupport.signUp(server, "7999000${(1000..9999).random()}")
        // the log-in registers the token the push service holds
        handler.onLoggedIn(session.phone, session.accessToken, session.refreshToken)
        runUniqueWork()
    }

    /** The handler's state source: the graph's one, which the workers get too (the graph exposes no other way to it). */
    private fun appStateOf(handler: AppEventsHandler): AppStateSource =
        handler.javaClass.getDeclaredField("appStateSource").apply { isAccessible = true }.get(handler) as AppStateSource

    /** Meets the constraints of the registration/refresh work and waits for it to finish. */
    private fun runUniqueWork(): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosForUniqueWork("register_push").get().single { !it.state.isFinished }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        return awaitFinished(work.id)
    }

    private fun awaitFinished(id: java.util.UUID): WorkInfo.State {
        var state: WorkInfo.State? = null
        AppTestSupport.waitUntil("work $id") {
            state = WorkManager.getInstance(app).getWorkInfoById(id).get()?.state
            state?.isFinished == true
        }
        return state!!
    }

    @Test
    fun newTokenIsRegistered() {
        val token = ShadowFirebaseMessaging.issue()

        handler.onNewToken(MobileServices.GOOGLE, token)

        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork())
        assertEquals(PushToken(MobileServices.GOOGLE, token), appState.registeredPushToken)
    }

    @Test
    fun silentRefreshSwapsTheTokenForANewOne() {
        val old = ShadowFirebaseMessaging.issue()
        handler.onNewToken(MobileServices.GOOGLE, old)
        runUniqueWork()

        handler.onRefreshPushToken()

        assertEquals(WorkInfo.State.SUCCEEDED, runUniqueWork())
        val refreshed = appState.registeredPushToken!!
        assertEquals(ShadowFirebaseMessaging.token, refreshed.token)
        assertEquals(false, refreshed.token == old)
    }

    @Test
    fun logoutUnregistersTheToken() {
        handler.onNewToken(MobileServices.GOOGLE, ShadowFirebaseMessaging.issue())
        runUniqueWork()
        val workManager = WorkManager.getInstance(app)
        val before = workManager.getWorkInfosByTag(UNREGISTER_TAG).get().map { it.id }.toSet()

        runBlocking { handler.onLoggedOut() }

        val unregister = workManager.getWorkInfosByTag(UNREGISTER_TAG).get().single { it.id !in before }
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(unregister.id))
        assertNull(appState.registeredPushToken)
    }
}

/** WorkManager tags every request with its worker's class name. */
private const val UNREGISTER_TAG = "ru.renremex.gorodpay.corefeatures.push.data.work.UnregisterPushWorker"
