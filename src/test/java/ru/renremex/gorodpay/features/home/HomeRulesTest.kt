/*
 * Home rules with branches that the home screen rests on: a pending notification link picks the
 * page the tabs start on, and a tab change is reported to analytics only when the page really
 * changes.
 */
package ru.renremex.gorodpay.features.home

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.observer
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.saving.SavedStateKeeper
import com.dravotra.mvi.store.UnicastStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.notificationmodel.NotificationLinkData
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.ScreenLinkType
import ru.renremex.gorodpay.features.home.domain.HomeExecutor
import ru.renremex.gorodpay.features.home.domain.HomeScreenModel
import ru.renremex.gorodpay.features.home.domain.HomeStore
import ru.renremex.gorodpay.features.home.domain.HomeStoreFactory

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    /**
     * No saved state, so the store starts from HomeScreenModel and whatever link is pending.
     */
    private object NothingSaved : SavedStateKeeper {
        override fun <P : Parcelable> get(key: String): P? = null
        override fun <S : Store<*, *, *>, P : Parcelable> register(store: S, key: String, stateProvider: S.() -> P) = Unit
        override fun unregister() = Unit
    }

    /**
     * Records the names of sent events in order and drops errors.
     */
    private class SentEvents : AnalyticsManager {
        val names = mutableListOf<String>()
        override fun sendAnalyticEvent(event: AnalyticsEvent) {
            names += event.name
        }
        override fun sendAnalyticError(error: AnalyticError) = Unit
    }

    /**
     * Holds one link already turned into its NotificationLink.
     */
    private class PendingLink(var pending: NotificationLink?) : NotificationLinkSource {
        /**
         * Incoming links are ignored: the pending link is fixed when the double is made.
         */
        override fun updateLink(link: String, linkData: NotificationLinkData?) = Unit
        /**
         * Reading link while nothing is pending throws IllegalStateException through checkNotNull.
         */
        override val link: NotificationLink get() = checkNotNull(pending)
        override fun clearLink() {
            pending = null
        }
    }

    @Test
    fun pendingScreenLinkPicksTheStartPageAndOnlyARealTabChangeIsReported() {
        // A HELP screen link is pending before the store is created.
        val linkSource = PendingLink(NotificationLink.ScreenLink(ScreenLinkType.HELP))
        val analytics = SentEvents()
        // The screen model asks for the Dashboard, so a Help start page can only come from the
        // pending link.
        val store = HomeStoreFactory(
            UnicastStoreFactory,
            NothingSaved,
            HomeExecutor(DispatchersProviderImpl, linkSource, analytics),
            HomeScreenModel(HomePage.Dashboard()),
        ).create()
        val labels = mutableListOf<HomeStore.Label>()
        store.labels(observer(onNext = { labels += it }))
        // The pending link overrides the model's Dashboard.
        assertEquals(HomePage.Help, store.state.currentPage)
        // The executor cleared the link after using it, so it is not applied again.
        assertNull(linkSource.pending)

        store.accept(HomeStore.Intent.OnPageChanged(HomePage.Map))
        // The same page a second time: it tests that an unchanged page sends no event.
        store.accept(HomeStore.Intent.OnPageChanged(HomePage.Map))

        // Both names come from the first change to Map alone: one real change sends two events,
        // and the repeat sends none.
        assertEquals(listOf("transport_open", "1transport__open"), analytics.names)
        // the tabs start on the linked page; reselecting a page still switches to it
        assertEquals(
            listOf(
                HomeStore.Label.InitTabsFlow(HomePage.Help),
                HomeStore.Label.ChangePage(HomePage.Map),
                HomeStore.Label.ChangePage(HomePage.Map),
            ),
            labels
        )
        // The state follows the last page change.
        assertEquals(HomePage.Map, store.state.currentPage)
    }
}
