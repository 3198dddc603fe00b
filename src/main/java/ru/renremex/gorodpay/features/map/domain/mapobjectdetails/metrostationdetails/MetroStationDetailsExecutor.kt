/*
 * Turns intents from the metro station details screen into labels, which are one-off events for
 * the host, plus a single result that flips the favorite flag through the reducer. Each handler
 * reads the current state through getState, and only processFavoriteMapObjectClicked changes
 * state, by calling dispatch. Analytics events are sent next to most actions. The taxi handler
 * builds a dialog whose button callbacks run later, outside this suspend call, so its label is
 * published from a coroutine launched in the executor's scope.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoDialog
import ru.renremex.gorodpay.features.map.domain.dto.getYandexGoUrl
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

class MetroStationDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,

    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<MetroStationDetailsStore.Intent, Unit, MetroStationDetailsStore.State, MetroStationDetailsStore.Result, MetroStationDetailsStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Back and the line and station clicks map straight to labels; the other intents are handed to
     * private handlers.
     */
    override suspend fun executeIntent(
        intent: MetroStationDetailsStore.Intent,
        getState: () -> MetroStationDetailsStore.State
    ) {
        when (intent) {
            MetroStationDetailsStore.Intent.OnBackPressed -> {
                publish(MetroStationDetailsStore.Label.Back)
            }
            is MetroStationDetailsStore.Intent.OnMetroLineClicked -> {
                // The line id comes from the station in state, not from the intent.
                getState().metroStation.let { metroStation ->
                    publish(
                        MetroStationDetailsStore.Label.RequestMapObjectDetails(
                            id = MapObjectId(metroStation.lineId)
                        )
                    )
                }
            }
            is MetroStationDetailsStore.Intent.OnMetroStationClicked -> {
                // Unlike the line click, the target id comes from the intent itself.
                publish(
                    MetroStationDetailsStore.Label.RequestMapObjectDetails(
                        id = MapObjectId(intent.id)
                    )
                )
            }
            is MetroStationDetailsStore.Intent.OnFavoriteButtonClick -> processFavoriteMapObjectClicked(isSmallButton = intent.isSmallButton)
            is MetroStationDetailsStore.Intent.OnRouteButtonClick -> processBuildRouteClicked()
            is MetroStationDetailsStore.Intent.OnChoosePointButtonClick -> processChoosePointClicked()
            is MetroStationDetailsStore.Intent.OnTaxiCLicked -> processTaxiClicked()
        }
    }

    private suspend fun processFavoriteMapObjectClicked(isSmallButton: Boolean) {
        // Read once before publish and dispatch, so the label and the analytics both see the value
        // from before the toggle.
        val isFavorite = getState().isFavorite

        publish(
            MetroStationDetailsStore.Label.RequestUpdateIsFavorite(
                id = getState().metroStation.id,
                isFavorite = isFavorite
            )
        )
        // The state now holds the new value: false becomes true and true becomes false.
        dispatch(MetroStationDetailsStore.Result.UpdateFavorite(!isFavorite))

        // Analytics reflect the favorite state from before the toggle
        val analyticsEvent = when {
            // The small button always sends an event, flagged with the new state. For example,
            // with isFavorite false the event gets true.
            isSmallButton -> {
                if (isFavorite) {
                    AnalyticsEvents.onInFavoriteBookmarkInPlaceDetailsBshClicked(false)
                } else {
                    AnalyticsEvents.onInFavoriteBookmarkInPlaceDetailsBshClicked(true)
                }
            }
            // The large button only sends an event when adding. With isFavorite true it gets null,
            // and the let below sends nothing.
            !isFavorite -> {
                AnalyticsEvents.onAddInFavoriteInPlaceDetailsBshClicked
            }
            else -> {
                null
            }
        }
        analyticsEvent?.let {
            analyticsManager.sendAnalyticEvent(it)
        }
    }

    private suspend fun processBuildRouteClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuildRouteBshClicked)
        publish(MetroStationDetailsStore.Label.RequestBuildRoute)
    }

    private suspend fun processChoosePointClicked() {
        // If no route point can be derived, nothing is published.
        val routePoint = getState().metroStation.toRoutePoint() ?: return
        publish(MetroStationDetailsStore.Label.RequestChoosePoint(routePoint = routePoint))
    }

    private suspend fun processTaxiClicked() {
        // Without taxi info the click is ignored, and no analytics are sent either.
        val taxiInfo = getState().metroStation.taxiInfo ?: return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToTaxiClickedOnObjectBsh)

        val dialog = getYandexGoDialog(
            onMessageOkResult = {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexClicked)

                scope.launch {
                    publish(MetroStationDetailsStore.Label.OpenYandexGo(url = getYandexGoUrl(taxiInfo)))
                }
            },
            onMessageCancelResult = { analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGoToYandexCanceled) }
        )

        // The dialog is only shown here; the deeplink label is published only after the positive
        // button is pressed.
        publish(MetroStationDetailsStore.Label.ShowDialog(model = dialog))
    }

}
