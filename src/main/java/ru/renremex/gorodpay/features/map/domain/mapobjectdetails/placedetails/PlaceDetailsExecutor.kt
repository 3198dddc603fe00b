/*
 * Turns place details screen intents into state results, one-off labels and analytics events.
 * executeIntent maps back and schedule clicks directly to a label or a result. Favorite, route,
 * choose-point and taxi clicks go to private handlers that read the current state. The favorite
 * handler publishes a request to persist the change and dispatches the new flag at once. The taxi
 * handler publishes a confirmation dialog whose continue callback later publishes the link to
 * open.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoDialog
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoUrl
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint

/**
 * The dispatchers provider is passed only to the base executor and is not kept here.
 */
class PlaceDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<
            PlaceDetailsStore.Intent,
            Nothing,
            PlaceDetailsStore.State,
            PlaceDetailsStore.Result,
            PlaceDetailsStore.Label>(dispatchersProvider) {

    override suspend fun executeIntent(intent: PlaceDetailsStore.Intent, getState: () -> PlaceDetailsStore.State) {
        // Back publishes a label, and a schedule click dispatches intent.key unchanged as the
        // selected day; the other intents go to the handlers below.
        when (intent) {
            is PlaceDetailsStore.Intent.OnBackPressed -> publish(PlaceDetailsStore.Label.Back)

            is PlaceDetailsStore.Intent.OnScheduleItemClick -> dispatch(PlaceDetailsStore.Result.UpdateCurrentDayOfWeek(intent.key))

            is PlaceDetailsStore.Intent.OnFavoriteButtonClick -> processFavoriteMapObjectClicked(intent.isSmallButton)

            is PlaceDetailsStore.Intent.OnRouteButtonClick -> processBuildRouteClicked()

            is PlaceDetailsStore.Intent.OnChoosePointButtonClick -> processChoosePointClicked()

            is PlaceDetailsStore.Intent.OnTaxiCLicked -> processTaxiClicked()
        }
    }

    /**
     * Worked example: with isFavorite false, isToBeAdded is true, the label carries false, and the
     * dispatched flag is true.
     */
    private suspend fun processFavoriteMapObjectClicked(isSmallButton: Boolean) {
        val isToBeAdded = !(getState().isFavorite)

        // The request carries the favorite flag as it was before the click
        publish(PlaceDetailsStore.Label.RequestUpdateIsFavorite(getState().place.id, !isToBeAdded))
        // The new flag is dispatched right after the request label, without waiting for any
        // response to it.
        dispatch(PlaceDetailsStore.Result.UpdateFavorite(isFavorite = isToBeAdded))

        // The small button logs both marking and unmarking, while the other button logs only
        // additions, so removing through it sends no event.
        when {
            isSmallButton -> analyticsManager.sendAnalyticEvent(
                if (isToBeAdded) {
                    AnalyticsEvents.onInFavoriteBookmarkInPlaceDetailsBshClicked(add = true)
                } else {
                    AnalyticsEvents.onInFavoriteBookmarkInPlaceDetailsBshClicked(add = false)
                }
            )

            isToBeAdded -> {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onAddInFavoriteInPlaceDetailsBshClicked
                )
            }
        }
    }

    /**
     * The analytics event is sent before the label, and the label carries no place data.
     */
    private suspend fun processBuildRouteClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuildRouteBshClicked)
        publish(PlaceDetailsStore.Label.RequestBuildRoute)
    }

    /**
     * When the place cannot be converted to a route point, nothing is published.
     */
    private suspend fun processChoosePointClicked() {
        (getState().place).toRoutePoint()?.let { point ->
            publish(PlaceDetailsStore.Label.RequestChoosePoint(routePoint = point))
        }
    }

    private suspend fun processTaxiClicked() {
        // Places without taxi info are ignored completely, including the analytics event.
        val taxiInfo = getState().place.taxiInfo ?: return

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToTaxiClickedOnObjectBsh)

        // Both callbacks run later, when the user answers the dialog, and not during this call.
        val yandexGoDialog = getYandexGoDialog(
            onMessageOkResult = {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexClicked)
                scope.launch {
                    val yandexGoUrl = getYandexGoUrl(taxiInfo)

                    publish(PlaceDetailsStore.Label.OpenYandexGo(url = yandexGoUrl))
                }
            },
            onMessageCancelResult = { analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexCanceled) }
        )

        // Only the dialog is published here; the taxi link follows later, and only if the user
        // chooses to continue.
        publish(PlaceDetailsStore.Label.ShowDialog(yandexGoDialog))
    }
}
