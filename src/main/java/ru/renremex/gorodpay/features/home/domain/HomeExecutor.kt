/*
 * Runs the home store's side effects: on the Init action it applies a pending screen notification
 * link as the start page, and on a page-change intent it logs analytics, updates state and tells
 * the view. State changes leave as Result values through dispatch for HomeReducer, while one-shot
 * Label values leave through publish for the UI.
 */
package ru.renremex.gorodpay.features.home.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage
import ru.renremex.gorodpay.features.home.data.AnalyticsEvents

class HomeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val notificationLinkSource: NotificationLinkSource,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<HomeStore.Intent, HomeStore.Action, HomeStore.State, HomeStore.Result, HomeStore.Label>(
    dispatchersProvider
) {

    override suspend fun executeAction(
        action: HomeStore.Action,
        getState: () -> HomeStore.State
    ) {
        when (action) {
            is HomeStore.Action.Init -> {
                // Only a ScreenLink is consumed; it is cleared after its page is dispatched so a
                // later Init does not apply it again, while other link kinds stay in the source
                // untouched.
                notificationLinkSource.link?.let { link: NotificationLink ->
                    if (link is NotificationLink.ScreenLink) {
                        val startPage = link.toHomeStartPage()
                        dispatch(HomeStore.Result.PageChanged(startPage))
                        notificationLinkSource.clearLink()
                    }
                }
                // Published whether or not a link was applied, so the tabs are always initialised
                // from the stored current page.
                publish(HomeStore.Label.InitTabsFlow(getState().currentPage))
            }
        }
    }

    override suspend fun executeIntent(
        intent: HomeStore.Intent,
        getState: () -> HomeStore.State
    ) {
        when (intent) {
            is HomeStore.Intent.OnPageChanged -> {
                val newPage: HomePage = intent.newPage
                // Analytics fire only on a real switch; reselecting the current page skips them
                // but still dispatches the result and publishes ChangePage.
                if (getState().currentPage != newPage) {
                    sendAnalyticsEvent(newPage)
                }
                dispatch(HomeStore.Result.PageChanged(newPage))
                publish(HomeStore.Label.ChangePage(newPage))
            }
        }
    }

    /**
     * Map, help and profile each log two events and promotions logs one; any other page logs
     * nothing.
     */
    private fun sendAnalyticsEvent(newPage: HomePage) {
        when (newPage) {
            is HomePage.Map -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMapClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMapClicked1)
            }

            is HomePage.Promotions -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onPromotionClicked1)
            }

            is HomePage.Help -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onHelpClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onHelpClicked1)
            }

            is HomePage.Profile -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onProfileClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onProfileClicked1)
            }

            else -> {}
        }
    }
}
