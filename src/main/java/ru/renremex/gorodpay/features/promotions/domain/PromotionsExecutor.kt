/*
 * Drives the promotions screen's store. On Init it keeps observing a promotions replica keyed by
 * the municipality id, and turns each loading and data snapshot into Results. It turns each
 * failure into an empty or error state, a popup or a logout label. OnStart and OnStop flip
 * isActive so the replica is watched only while the screen is started. OnStart also re-reads the
 * municipality id, and refresh, retry and paging reuse that id. Promotion clicks send analytics
 * and then open a web view, a link or a deep link; for a deep link the tracking URL is kept in
 * state for the not-found fallback.
 */
package ru.renremex.gorodpay.features.promotions.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toLoadingLceState
import ru.renremex.gorodpay.coreui.utils.errorutils.deepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.promotions.R
import ru.renremex.gorodpay.features.promotions.data.AnalyticsEvents
import ru.renremex.gorodpay.features.promotions.data.PromotionRepository
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Action
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Intent
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Label
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Label.OpenAppByLink
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Label.OpenWebView
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Label.ShowPopup
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Result
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Result.UpdateEmptyErrorState
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Result.UpdatePromotions
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Result.UpdateScreenState
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Result.UpdateTrackingUrl
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.State

/**
 * The repository is used only to obtain its promotions replica; the other dependencies serve error
 * handling, app state lookups and analytics.
 */
class PromotionsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    promotionRepository: PromotionRepository,
    private val errorHandler: ErrorHandler,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Starts false, so nothing is observed before the first OnStart; it is handed to observe as
     * isObservingActive.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Seeded from app state at construction, with 0L when no id is present. It is passed to
     * observe as the replica argument and re-read on every OnStart.
     */
    private val municipalityId = MutableStateFlow(appStateSource.municipalityId ?: 0L)

    private val promotionsReplica = promotionRepository.promotionsReplica

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            // The observation runs inside getJob, as the failure handling does; collectLatest in
            // observePromotions keeps suspending for as long as the flow emits.
            Action.Init -> getJob { observePromotions() }
        }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.OnStart -> {
                // The id is updated before isActive becomes true, so observation resumes with the
                // current municipality rather than the one from the last start.
                municipalityId.value = appStateSource.municipalityId ?: 0L
                isActive.value = true
            }

            Intent.OnStop -> {
                isActive.value = false
            }

            Intent.OnRefresh -> {
                processRefreshPromotions()
            }

            Intent.OnRetry -> {
                processRetryPromotions()
            }

            Intent.OnScrolledToEnd -> {
                // Pages through the same replica argument that observation uses, so the next page
                // matches the shown list.
                promotionsReplica.loadNext(municipalityId.value)
            }

            is Intent.OnPromotionClicked -> processPromotionClicked(intent.url)

            Intent.OnDeepLinkNotFound -> {
                // The app for the deep link is missing: open the saved tracking link in a web view instead
                val trackingUrl = getState().trackingUrl
                // Without a stored tracking URL there is no fallback page, so only the not-found
                // dialog is shown.
                if (trackingUrl == null) {
                    publish(ShowPopup(deepLinkNotFoundDialog))
                    return
                }
                // The URL is cleared before opening it, so a later OnDeepLinkNotFound without a
                // new click shows the dialog instead of reopening the same page.
                dispatch(UpdateTrackingUrl(null))
                publish(OpenWebView(trackingUrl.addOffJavaScriptRedirect()))
            }

            else -> Unit
        }
    }

    private suspend fun observePromotions() {
        promotionsReplica
            .observe(
                observerCoroutineScope = scope,
                observerActive = isActive,
                key = municipalityId,
                onError = { error, _ ->
                    getJob {
                        // Any loading indicator is ended first, so the screen does not stay in a
                        // loading state while the error is handled.
                        dispatch(UpdateScreenState(LceState.LOADED))
                        processFail(errorHandler, appStateSource, appEventsHandler, error.exception, ioDispatcher,
                            onLogout = {
                               publish(Label.Logout(it))
                            },
                            onMessage = { throwable, infoErrorMessage ->
                                if (getState().promotions.isEmpty()) {
                                    // With no promotions in state, the error replaces the list as
                                    // a local-list empty/error state; when promotions are already
                                    // shown they stay and the error appears as a popup instead.
                                    dispatch(
                                        UpdateEmptyErrorState(
                                            state = infoErrorMessage.toCommonLocalListEmptyErrorState()
                                        )
                                    )
                                } else {
                                    publish(
                                        Label.ShowPopup(
                                            infoErrorMessage.toCommonPopupError()
                                        )
                                    )
                                }
                            }
                        )
                    }
                }
            )
            .collectLatest { promotions ->
                dispatch(
                    UpdateScreenState(
                        state = promotions.loading.toLoadingLceState()
                    )
                )
                // A null data only applies the loading state above and leaves the list as it is;
                // an empty list shows the empty state rather than an empty list.
                promotions.data?.let { promotionsList ->
                    if (promotionsList.isEmpty()) {
                        updatePromotionsEmptyState()
                    } else {
                        dispatch(UpdatePromotions(promotionsList))
                    }
                }
            }
    }

    private suspend fun updatePromotionsEmptyState() {
        // Uses the LOCAL_LIST type, the same type as the failure path, so "no promotions" is drawn
        // where the list would be.
        val emptyErrorState = EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.MEDIUM,
            title = ResourceString.Res(R.string.promotions_empty_state_title),
            text = ResourceString.Res(R.string.promotions_empty_state_subtitle),
            viewType = EmptyErrorStateType.LOCAL_LIST
        )
        dispatch(UpdateEmptyErrorState(emptyErrorState))
    }

    private suspend fun processRefreshPromotions() {
        // Differs from retry only in the LCE state it dispatches; both refresh the replica with
        // the current id.
        dispatch(UpdateScreenState(LceState.IS_REFRESHING))
        promotionsReplica.refresh(municipalityId.value)
    }

    private suspend fun processRetryPromotions() {
        dispatch(UpdateScreenState(LceState.IS_LOADING))
        promotionsReplica.refresh(municipalityId.value)
    }

    /**
     * For example, a URL that is not a tracking link opens in a web view. A tracking link with no
     * deep link inside is opened as a link. A tracking link with a deep link stores the URL and
     * opens the deep link.
     */
    private suspend fun processPromotionClicked(url: String) {
        // The event is sent before any branching, so every click is counted, whatever gets opened.
        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.onPromotionBannerClicked1(
                url,
                appStateSource.customerId
            )
        )
        if (url.isTrackingLink().not()) {
            publish(OpenWebView(url))
            return
        }

        val deepLink = url.getDeepLink()
        if (deepLink == null) {
            publish(OpenAppByLink(url))
            return
        }
        // The tracking URL is stored before the deep link is published, so OnDeepLinkNotFound can
        // open it in a web view if nothing handles the deep link.
        dispatch(UpdateTrackingUrl(url))
        publish(OpenAppByLink(deepLink))
    }
}
