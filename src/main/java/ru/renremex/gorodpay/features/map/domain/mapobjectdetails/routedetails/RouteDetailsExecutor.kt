/*
 * Turns route details intents into labels for the screen and results for the reducer. Back and
 * stations taps only publish a navigation label or a bottom sheet label. A platform tap requests
 * that map object by id, and a swap tap dispatches a direction change. The action button toggles
 * the favorite flag.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

class RouteDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<RouteDetailsStore.Intent, Nothing, RouteDetailsStore.State, RouteDetailsStore.Result, RouteDetailsStore.Label>(
    dispatchersProvider
) {

    override suspend fun executeIntent(intent: RouteDetailsStore.Intent, getState: () -> RouteDetailsStore.State) {
        // Any intent not listed here is ignored.
        when (intent) {
            is RouteDetailsStore.Intent.OnBackPressed -> this.publish(RouteDetailsStore.Label.Back)
            is RouteDetailsStore.Intent.OnStationsClicked -> this.publish(RouteDetailsStore.Label.ChangeBottomSheetStateToExpanded)
            is RouteDetailsStore.Intent.OnSwapDirectionClicked -> processOnSwapDirectionClicked()
            is RouteDetailsStore.Intent.OnPlatformClicked -> processOnPlatformClicked(intent.id)
            is RouteDetailsStore.Intent.OnActionButtonClick -> processFavoriteMapObjectClicked()
            else -> {}
        }
    }

    private suspend fun processFavoriteMapObjectClicked() {
        // The flag is read once, before the dispatch, so the label carries the value from before
        // the toggle and the result carries its inverse. For example, false publishes a request
        // with false and dispatches true.
        val isFavorite = getState().isFavorite
        publish(RouteDetailsStore.Label.RequestUpdateIsFavorite(getState().route.id, isFavorite))
        dispatch(RouteDetailsStore.Result.UpdateFavorite(!isFavorite))

        // Analytics is sent only when the route is being added to favorites.
        if (!isFavorite)
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onAddInFavoriteInTransportDetailsBshClicked)
    }

    private suspend fun processOnPlatformClicked(id: MapObjectId) {
        publish(RouteDetailsStore.Label.RequestMapObject(id))
    }

    private suspend fun processOnSwapDirectionClicked() {
        dispatch(RouteDetailsStore.Result.ChangeDirection)
    }
}
