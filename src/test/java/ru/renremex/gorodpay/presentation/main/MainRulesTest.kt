/*
 * The rules the start's jobs rest on. MainStore's branches, each on a store the app's graph builds
 * (through MainActivity's binder provider) after the app state was set the way the app sets it: a
 * signed-out user who has seen the onboarding, a signed-in user without a PIN (region chosen or
 * not) and with one, and a notification link that waits for the PIN. Then the parsing of the links
 * MainStore is handed: a notification's link (with its data) into the home page it opens, and a
 * tracking link into the deep link inside it.
 */
package ru.renremex.gorodpay.presentation.main

import com.arkivanov.mvikotlin.rx.observer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.notificationmodel.NotificationLinkData
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage
import ru.renremex.gorodpay.domain.main.MainStore
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.NotificationLinkSourceImpl
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainRulesTest {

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
    fun notificationLinksOpenTheHomePageTheirDataAllows() {
        val source = NotificationLinkSourceImpl()
        fun pageOf(link: String, data: NotificationLinkData? = null): HomePage? {
            source.updateLink(link, data)
            return source.link?.toHomeStartPage()
        }

        assertEquals(
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardDetails("card-1")),
            pageOf("gorodpay://TransportCard", NotificationLinkData(cardId = "card-1"))
        )
        // without the card it needs, the dashboard itself
        assertEquals(HomePage.Dashboard(), pageOf("gorodpay://TransportCard"))
        // a refill keeps the card and adds the card system the link names
        assertEquals(
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardRefill("card-2", "Troika")),
            pageOf("gorodpay://RefillTroika", NotificationLinkData(cardId = "card-2"))
        )
        // a bank card's ticket falls back to the card without the ticket
        assertEquals(
            HomePage.Dashboard(DashboardStartScreen.CardsWithDopDataStartScreen.BankCardDetails("bank-1")),
            pageOf("gorodpay://BankCardTicket", NotificationLinkData(cardId = "bank-1"))
        )
        assertEquals(HomePage.Map, pageOf("gorodpay://transportOnline"))
        assertEquals(HomePage.Promotions, pageOf("gorodpay://Promotion"))

        // an app link the table does not know leaves nothing to open; any other link is a hyperlink
        source.updateLink("gorodpay://NoSuchScreen")
        assertNull(source.link)
        source.updateLink("https://news.example.org/a?b=1")
        assertEquals(NotificationLink.HyperLink("https://news.example.org/a?b=1"), source.link)
        assertEquals(HomePage.Dashboard(), source.link!!.toHomeStartPage())
        source.clearLink()
        assertNull(source.link)
    }

    @Test
    fun trackingLinksGiveUpTheDeepLinkInside() {
        val tracking = "https://redirect.appmetrica.yandex.com/serve/41?deeplink_name=partnerapp://offer&appmetrica_tracking_id=7"

        assertTrue(tracking.isTrackingLink())
        assertFalse("https://news.example.org/a?b=1".isTrackingLink())
        assertEquals("partnerapp://offer", tracking.getDeepLink())
        assertNull("https://redirect.appmetrica.yandex.com/serve/42?appmetrica_tracking_id=8".getDeepLink())
        assertEquals("$tracking&appmetrica_js_redirect=0", tracking.addOffJavaScriptRedirect())
    }
}
