/*
 * Runs the dashboard store's side effects. It fetches user settings from the dashboard service,
 * derives the current municipality and loads municipality, story and card data. Results reach the
 * store through dispatch, and one-off UI events go out through publish. Values read with getState,
 * such as the loaded municipality settings and a pending tracking URL, decide which loads run and
 * which label is sent. A failed settings fetch is only logged, while a failed story load goes
 * through the shared error handler.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.core.data.api.stories.StoriesRepository
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.core.domain.model.settingsmodel.toDomainModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.utils.errorutils.deepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService
import timber.log.Timber

class DashboardExecutor(
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val userInfoProvider: UserInfoProvider,
    private val errorHandler: ErrorHandler,
    private val storiesRepository: StoriesRepository,
    private val dashboardService: DashboardService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Unit, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>() {

    /**
     * Returns early on a fetch failure, so the municipality already posted is left unchanged.
     */
    private suspend fun refreshUserSettings() {
        val response = try {
            dashboardService.getSettings()
        } catch (error: Throwable) {
            Timber.e(error)
            return
        }
        val userSettings = response.toDomainModel()
        val municipalityId = userSettings.municipalityId
        val municipalityName = userSettings.municipalityName
        // A municipality is built only when both parts are usable, so an id of 5 with a blank name
        // " " yields null.
        val municipality = if (municipalityId != null && !municipalityName.isNullOrBlank()) {
            Municipality(municipalityId, municipalityName)
        } else null
        // Null is posted too, so observers also learn when no municipality is set.
        userInfoProvider.post(municipality)
        // The municipality loaders run one after another in this order, and only when a
        // municipality was built.
        if (municipality != null && municipalityId != null) {
            getMunicipalitySettings(municipalityId)
            getMunicipalityTransportCardSettings()
            getMunicipalityRzdSettings(municipalityId, true)
            getMunicipalityQrCodeSettings(municipality, refresh = true)
        }
    }

    /**
     * The default of false means a call without an argument counts as a refusal and sends the
     * event. Either way the permission is then marked as checked.
     */
    private fun processNotificationPermissionChecked(isGranted: Boolean = false) {
        if (isGranted.not()) analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNoAcceptPush1)
        appStateSource.setNotificationPermissionChecked(true)
    }

    private suspend fun processDeeplinkNotFound() {
        val trackingUrl = getState().trackingUrl
        // With no pending tracking URL, the not-found popup is shown instead.
        if (trackingUrl == null) {
            publish(DashboardStore.Label.ShowPopup(deepLinkNotFoundDialog))
        } else {
            // The stored URL is cleared before the link opens, so a later not-found event shows
            // the popup rather than reopening the same link.
            dispatch(DashboardStore.Result.UpdateTrackingUrl(null))
            publish(DashboardStore.Label.OpenHyperLink(addOffJavaScriptRedirect(trackingUrl)))
        }
    }

    private suspend fun processQrCodeTidReceived(tid: String) {
        val userSettings = try {
            dashboardService.getSettings()
        } catch (error: Throwable) {
            Timber.e(error)
            return
        }
        val municipalityId = userSettings.municipalityId
        val municipalityName = userSettings.municipalityName
        val municipality = if (municipalityId != null && !municipalityName.isNullOrBlank()) {
            Municipality(municipalityId, municipalityName)
        } else null
        // The tid is forwarded only when a municipality could be built; otherwise it is dropped.
        if (municipality != null) getMunicipalityQrCodeSettings(municipality, tid)
    }

    private suspend fun loadAllData(
        isErrorDialogOnly: Boolean = false,
        fresh: Boolean = false,
    ) {
        // This is null until municipality settings are in state, and it is passed to the story
        // lookup as it is.
        val municipalityId = getState().municipalitySettings?.id
        loadStories(municipalityId, showPreloadImage = true, fresh = fresh)
        // Each loader is a suspend call and finishes before the next one starts.
        loadCards(isErrorDialogOnly, fresh = fresh)
        loadRegisterClientOrGetSession()
        loadSubscriptionInfo()
    }

    private suspend fun loadStories(
        municipalityId: Long?,
        showPreloadImage: Boolean = false,
        showAutoPlayStories: Boolean = false,
        fresh: Boolean = false,
    ) {
        val stories = try {
            storiesRepository.get(municipalityId, fresh)
        } catch (error: Throwable) {
            // Soft errors become a dialog-only error with the error tag, and hard errors pass on
            // their code and message.
            errorHandler.processFail(
                appStateSource,
                appEventsHandler,
                error,
                ioDispatcher,
                doOnSoftError = { errorMessage ->
                    error(
                        errorMessage = errorMessage,
                        isErrorDialogOnly = true,
                        includeErrorTag = true,
                        isErrorDialogThrowable = true,
                    )
                },
                doOnHardError = { errorCode, errorMessage ->
                    error(
                        errorCode = errorCode,
                        errorMessage = errorMessage,
                    )
                },
            )
            // Returning here skips obtainStoriesResponse, so a failed load produces no story
            // result.
            return
        }
        obtainStoriesResponse(stories, showPreloadImage, showAutoPlayStories)
    }

}
