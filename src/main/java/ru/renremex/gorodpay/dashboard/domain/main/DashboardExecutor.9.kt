/*
 * Carries out the dashboard store's side effects. Private suspend helpers call the transport-card,
 * dashboard and app-state sources. They report outcomes as Results through dispatch, which are
 * reduced into State, and as one-shot Labels through publish, for navigation and popups. Some
 * helpers read State back with getState, so checkAddedBankCards and the story fallback depend on
 * cards and municipality settings having been reduced first. Calls to the transport-card and
 * dashboard services are wrapped in runCatching, so their failures are dropped or logged rather
 * than thrown.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.data.common.dto.LatestStoresVersionResponse
import ru.renremex.gorodpay.cards.data.common.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toCurrentTypedTariffs
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.stores.InstallerStoreProvider
import ru.renremex.gorodpay.core.domain.stores.StoreName
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService

import timber.log.Timber

/**
 * analyticsManager is internal rather than private, so other code in the module can reach it.
 */
internal class DashboardExecutor(
    private val appStateSource: AppStateSource,
    private val transportCardsService: TransportCardsService,
    private val dashboardService: DashboardService,
    private val installerStoreProvider: InstallerStoreProvider,
    internal val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<DashboardStore.Intent,
        DashboardStore.Action,
        DashboardStore.State,
        DashboardStore.Result,
        DashboardStore.Label>() {

    /**
     * Builds a map from card id to current tariffs, but only for transport cards whose type passes
     * isTroikaTransportCard. A card whose refill check fails is left out, so the map may be empty.
     * The screen is marked LOADED before any check runs, and the shimmer is hidden only after the
     * map has been dispatched.
     */
    private suspend fun loadTroikaRefillInfo(cards: List<Card>) {
        dispatch(DashboardStore.Result.UpdateScreenState(state = LceState.LOADED))
        buildMap {
            cards.forEach { card ->
                if (card is TransportCard && card.type.isTroikaTransportCard()) {
                    // Each check is awaited in turn, so three matching cards cost three sequential
                    // requests.
                    runCatching { transportCardsService.checkCardForRefill(card.id) }
                        .onSuccess { put(card.id, it.toCurrentTypedTariffs(card.type)) }
                }
            }
        }.also { dispatch(DashboardStore.Result.UpdateTroikaCardsRefillInfo(it)) }
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(false))
    }

    /**
     * Does nothing unless showNewVersionPopup is true, and it defaults to false. When the
     * installer store is unknown, StoreName.RUSTORE is assumed. Exactly one outcome follows: a
     * newer version records the store name and shows the popup, otherwise stories are loaded.
     */
    private suspend fun checkLatestAppVersionResponse(
        latestStoresVersionsResponse: LatestStoresVersionResponse,
        showNewVersionPopup: Boolean = false
    ) {
        if (!showNewVersionPopup) return
        val latestStoreVersions = latestStoresVersionsResponse.toDomain()
        val currentStoreName = installerStoreProvider.getInstallerStoreName() ?: StoreName.RUSTORE
        // 100100 is the version code of this build
        val isNewVersionAvailable = when (currentStoreName) {
            // A store with no entry gives null, which the elvis turns into false. For example, a
            // latest version of 100101 gives true, while 100100 gives false because the comparison
            // is strict.
            StoreName.ANDROID -> latestStoreVersions[StoreName.ANDROID]?.let {
                it > 100100
            }

            StoreName.HUAWEI -> latestStoreVersions[StoreName.HUAWEI]?.let {
                it > 100100
            }

            StoreName.RUSTORE -> latestStoreVersions[StoreName.RUSTORE]?.let {
                it > 100100
            }

            else -> null
        } ?: false
        if (isNewVersionAvailable) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNewVersionBannerOpen(currentStoreName.name))
            dispatch(DashboardStore.Result.UpdateStoreName(currentStoreName))
            publish(
                DashboardStore.Label.ShowAdvertisementPopup(
                    AdvertisementPopupScreenModel(
                        titleResource = ResourceString.Res(resId = R.string.new_version_info_title),
                        descriptionResource = ResourceString.Res(R.string.new_version_info_subtitle),
                        confirmButtonResource = ResourceString.Res(R.string.new_version_button),
                        badge = 5,
                        imageRes = R.drawable.ic_new_version_banner,
                    )
                )
            )
        } else {
            // The municipality id is null when no settings are in state yet.
            loadStories(getState().municipalitySettings?.id, flag2 = true)
        }
    }

    /**
     * Matches each id saved in app state to a BankCard in the current cards. Ids with no match, or
     * whose status is neither ACTIVE nor DELETED, stay in the set for a later pass. ACTIVE shows
     * the success popup and then drops the id, so the popup appears once per card; DELETED drops
     * the id silently.
     */
    private suspend fun checkAddedBankCards() {
        appStateSource.getAppendedBankCardsSet().forEach {
            val cardInfo =
                getState().cards?.firstOrNull { item -> (item as? BankCard)?.id == it } as? BankCard
            if (cardInfo != null) {
                if (cardInfo.cardInfo.status == BankCardFlowStatus.ACTIVE) {
                    publish(DashboardStore.Label.ShowPopup(successAddedBankCard))
                    removeAppendedBankCard(cardInfo.id)
                }
                if (cardInfo.cardInfo.status == BankCardFlowStatus.DELETED) {
                    removeAppendedBankCard(cardInfo.id)
                }
            }
        }
    }

    /**
     * Rereads the stored set and writes back a copy without cardId; an id that is not present
     * leaves the contents unchanged.
     */
    private fun removeAppendedBankCard(cardId: String) {
        val updatedSet = appStateSource.getAppendedBankCardsSet().toMutableSet().apply {
            remove(cardId)
        }
        appStateSource.setAppendedBankCardsSet(updatedSet)
    }

    /**
     * The outcome is only logged; no Result or Label is produced either way.
     */
    private suspend fun loadRegisterClientOrGetSession() {
        kotlin.runCatching {
            dashboardService.createSessionOrRegisterClient()
        }.onSuccess {
            Timber.i("Partnership Session Token received")
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * A null isPromotionExists counts as no subscription. On failure nothing is dispatched, so the
     * previous subscription value stays in state.
     */
    private suspend fun loadSubscriptionInfo() {
        kotlin.runCatching {
            dashboardService.getUserContext()
        }.onSuccess {
            val subscriptionExists = it.subscriptionInfo.isPromotionExists ?: false
            if (subscriptionExists) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSubscriptionBannerWasShown1)
            }
            dispatch(DashboardStore.Result.UpdateSubscription(subscriptionExists))
        }
    }

    /**
     * Both notification events are sent before the navigation label is published.
     */
    private suspend fun processNotificationsClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNotificationsClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNotificationsClicked1)
        publish(DashboardStore.Label.OpenNotifications)
    }

    private suspend fun processRegionClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRegionScreenOpened1)
        publish(DashboardStore.Label.OpenRegionSelection)
    }

}
