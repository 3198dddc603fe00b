/*
 * Turns station details intents into labels for the host, state results and analytics events.
 * executeIntent sends each intent to a handler. Handlers read the current state through getState
 * and publish labels for navigation, dialogs and favourite updates. UpdateFavorite is the only
 * result they dispatch. The taxi handler builds a Yandex Go dialog whose buttons send analytics,
 * and confirming it publishes the link to open.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoDialog
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoUrl
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint

internal class StationDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<StationDetailsStore.Intent, Nothing, StationDetailsStore.State, StationDetailsStore.Result, StationDetailsStore.Label>(
    dispatchersProvider
) {
    override suspend fun executeIntent(
        intent: StationDetailsStore.Intent,
        getState: () -> StationDetailsStore.State
    ) {
        // Back and routes taps map straight to a label, and every other intent goes through a
        // handler.
        when (intent) {
            is StationDetailsStore.Intent.OnBackPressed -> publish(StationDetailsStore.Label.Back)
            is StationDetailsStore.Intent.OnRouteClicked -> processOnRouteClicked(intent.id)
            is StationDetailsStore.Intent.OnFavoriteButtonClick -> processFavoriteMapObjectClicked(intent.isSmallButton)
            is StationDetailsStore.Intent.OnRouteButtonClick -> processBuildRouteClicked()
            is StationDetailsStore.Intent.OnChoosePointButtonClick -> processChoosePointClicked()
            is StationDetailsStore.Intent.OnRoutesClicked -> publish(StationDetailsStore.Label.ExpandBottomSheet)
            is StationDetailsStore.Intent.OnTaxiCLicked -> processTaxiClicked()
        }
    }

    private suspend fun processOnRouteClicked(
        id: MapObjectId,
    ) {
        publish(StationDetailsStore.Label.RequestMapObjectDetails(id))
    }

    private suspend fun processFavoriteMapObjectClicked(
        isSmallButton: Boolean,
    ) {
        // isFavorite holds the value after the toggle, so a stored false becomes true.
        val isFavorite = !getState().isFavorite
        // The label gets the value from before the toggle, while the dispatched result carries the
        // new one.
        publish(StationDetailsStore.Label.RequestUpdateIsFavorite(getState().station.id, !isFavorite))
        dispatch(StationDetailsStore.Result.UpdateFavorite(isFavorite))
        // A small-button tap always sends the bookmark event with the new value. For other taps,
        // only adding a favourite sends an event, and removing one sends nothing. For example, a
        // false state and a big-button tap send the add event.
        val analyticEvent = when {
            isSmallButton -> {
                if (!isFavorite) {
                    AnalyticsEvents.onInFavoriteBookmarkInPlaceDetailsBshClicked(add = false)
                } else {
                    AnalyticsEvents.onInFavoriteBookmarkInPlaceDetailsBshClicked(add = true)
                }
            }
            isFavorite -> {
                AnalyticsEvents.onAddInFavoriteInPlaceDetailsBshClicked
            }
            else -> null
        }
        analyticEvent?.let {
            analyticsManager.sendAnalyticEvent(it)
        }
    }

    private suspend fun processBuildRouteClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuildRouteBshClicked)
        publish(StationDetailsStore.Label.RequestBuildRoute)
    }

    private suspend fun processChoosePointClicked() {
        // If the station has no route point, nothing is published.
        val routePoint = getState().station.toRoutePoint() ?: return
        publish(StationDetailsStore.Label.RequestChoosePoint(routePoint))
    }

    private suspend fun processTaxiClicked() {
        // If there is no taxi info, the handler returns before any analytics are sent.
        val taxiInfo = getState().station.taxiInfo ?: return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToTaxiClickedOnObjectBsh)
        val dialog = getYandexGoDialog(
            onMessageOkResult = {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexClicked)
                scope.launch {
                    publish(StationDetailsStore.Label.OpenYandexGo(getYandexGoUrl(taxiInfo)))
                }
            },
            onMessageCancelResult = {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexCanceled)
            },
        )
        // This step only shows the dialog, and the Yandex Go link is published later, when the
        // positive button fires.
        publish(StationDetailsStore.Label.ShowDialog(dialog))
    }
}
