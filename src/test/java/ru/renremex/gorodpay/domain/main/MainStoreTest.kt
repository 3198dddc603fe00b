/*
 * MainStore's branches, each on a store the app's graph builds (through MainActivity's binder
 * provider) after the app state was set the way the app sets it: the first launch, a signed-out
 * user who has seen the onboarding, a signed-in user without a PIN (region chosen or not) and with
 * one, a notification link that waits for the PIN, and the sign-in SDK's redirect.
 */
package ru.renremex.gorodpay.domain.main

import com.arkivanov.mvikotlin.rx.observer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainStoreTest {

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

    private lateinit var activity: MainActivity
    private val appState: AppStateSource get() = activity.appStateSource

    @Before
    fun startApp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private class Started(val store: MainStore, val labels: MutableList<MainStore.Label>) {
        fun await(count: Int): List<MainStore.Label> {
            AppTestSupport.waitUntil("$count labels, got $labels") { labels.size >= count }
            return labels.toList()
        }
    }

    private fun startStore(): Started {
        val store = activity.binderProvider.get().store
        val labels = mutableListOf<MainStore.Label>()
        store.labels(observer(onNext = { labels += it }))
        return Started(store, labels)
    }

    private fun signIn() {
        appState.isOnboardingDisplayed = true
        appState.accessToken = "access-token"
    }

    @Test
    fun firstLaunchOpensTheOnboarding() {
        assertEquals(listOf(MainStore.Label.OpenOnboarding), startStore().await(1))
    }

    @Test
    fun signedOutUserWhoSawTheOnboardingIsOfferedTheLastPhone() {
        appState.isOnboardingDisplayed = true
        appState.lastUsedAccount = "79990001122"

        assertEquals(listOf(MainStore.Label.OpenRegistration("79990001122")), startStore().await(1))
    }

    @Test
    fun signedInUserWithoutPinChoosesARegionFirstThenGetsTheDashboard() {
        signIn()
        assertEquals(listOf(MainStore.Label.OpenSelectRegion), startStore().await(1))

        appState.municipalityId = 1
        assertEquals(listOf(MainStore.Label.OpenDashboard), startStore().await(1))
    }

    @Test
    fun signedInUserWithPinIsAskedForIt() {
        signIn()
        appState.municipalityId = 1
        appState.savePinCode("2580")
        appState.isPinEnterEnabled = true

        assertEquals(listOf(MainStore.Label.OpenPinCode), startStore().await(1))
    }

    @Test
    fun notificationLinkIsFollowedOnlyOnceThePinIsEntered() {
        signIn()
        appState.municipalityId = 1
        appState.savePinCode("2580")
        appState.isPinEnterEnabled = true
        val started = startStore()
        started.await(1)

        started.store.accept(MainStore.Intent.NavigateNotificationLink)
        appState.isPinEntered = true
        started.store.accept(MainStore.Intent.NavigateNotificationLink)

        assertEquals(
            listOf(MainStore.Label.OpenPinCode, MainStore.Label.NavigateNotificationLink),
            started.await(2)
        )
    }

    @Test
    fun signInRedirectOpensTheAccountCheckWithItsCodeAndState() {
        val started = startStore()
        started.await(1)

        started.store.accept(MainStore.Intent.OnGidAuthResult(code = "code-1", state = "state-1"))

        assertEquals(MainStore.Label.OpenCheckAccount("code-1", "state-1"), started.await(2).last())
        assertTrue(started.store.state.isGidAuthProgress)
    }
}
