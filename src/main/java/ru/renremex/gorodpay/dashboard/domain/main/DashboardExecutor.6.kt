/*
 * Runs the dashboard's loading flows as suspend actions that dispatch state results before and
 * after each data call. A full retry and a pull-to-refresh follow the same order: notification
 * count, user settings, shimmer, then all data. They differ in the screen state they report and in
 * passing the error-dialog-only and fresh flags. A region change logs an analytics event, then
 * refreshes settings, cards and stories in that order. Failures of the invoice check and of the
 * unread-count request are logged, not thrown.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.domain.transportcards.CheckUncommitedInvoiceIdInteractor
import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import timber.log.Timber

// Suspend actions that start, refresh and reload the dashboard data and report the loading state.
class DashboardExecutor(
    private val notificationsService: NotificationsService,
    private val checkUncommitedInvoiceIdInteractor: CheckUncommitedInvoiceIdInteractor,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor() {

    suspend fun onStarted() {
        // runCatching keeps a failing interactor from ending start-up; the error is only logged.
        runCatching { checkUncommitedInvoiceIdInteractor.execute() }.onFailure { Timber.e(it) }
    }

    suspend fun retryLoadAllData() {
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_LOADING))
        refreshUnreadNotificationsCount()
        refreshUserSettings()
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
        loadAllData()
        // LOADED is dispatched only after loadAllData returns, so the loading state covers the
        // whole sequence.
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
    }

    suspend fun refreshAllData() {
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_REFRESHING))
        refreshUnreadNotificationsCount()
        refreshUserSettings()
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
        loadAllData(isErrorDialogOnly = true, fresh = true)
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
    }

    suspend fun refreshCards() {
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(true))
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
        loadCards(isErrorDialogOnly = true, fresh = true)
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(false))
    }

    suspend fun refreshRegion() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRegionScreenChange1)
        refreshUserSettings()
        refreshCards()
        refreshStories()
    }

    suspend fun refreshUnreadNotificationsCount() {
        // On failure nothing is dispatched, so the previous unread count stays in state.
        runCatching { notificationsService.getUnreadNotificationsCount() }
            .onFailure { Timber.e(it) }
            .onSuccess {
                dispatch(
                    DashboardStore.Result.UpdateUnreadNotificationsCount(
                        it
                    )
                )
            }
    }

    private suspend fun refreshStories() {
        // Reads the municipality at call time, so it reflects whatever the settings refresh before
        // it left in state; null settings pass a null id.
        val currentSetting = getState().municipalitySettings
        loadStories(currentSetting?.id)
    }
}
