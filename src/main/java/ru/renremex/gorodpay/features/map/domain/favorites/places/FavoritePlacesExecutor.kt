/*
 * Turns favorites-screen intents into either a state Result or one-off Labels for whatever
 * consumes the store. Only OnModelUpdated dispatches: it filters the incoming places and passes
 * them, with the action state, to the reducer. Every other intent publishes a Label. Some Labels
 * are navigation (back, show on map, actions dialog). Others are FavoriteAction requests for add,
 * edit, delete or route, plus a rename request carrying the place. Lookups by id read the current
 * state, so they only find places stored by an earlier OnModelUpdated.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore.Result

class FavoritePlacesExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Unit, FavoritePlacesStore.State, Result, Label>(
    dispatchersProvider = dispatchersProvider
) {

    override suspend fun executeIntent(intent: Intent, getState: () -> FavoritePlacesStore.State) {
        // Each branch maps to one handler. Home, Work and Add share processAddRequest and differ
        // only in the FavoriteType they pass.
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnModelUpdated -> processOnModelUpdated(
                places = intent.places,
                actionState = intent.actionState
            )
            is Intent.OnHomeSetAddressClicked -> processAddRequest(favoriteType = FavoriteType.HOME)
            is Intent.OnWorkSetAddressClicked -> processAddRequest(favoriteType = FavoriteType.WORK)
            is Intent.OnAddPlaceClicked -> processAddRequest(favoriteType = FavoriteType.COMMON)
            is Intent.OnPlaceClicked -> processOnPlaceClicked(id = intent.objectId)
            is Intent.OnPlaceActionsClicked -> processOnPlaceActionsClicked(
                id = intent.objectId,
                renameEnable = intent.isMapPlace
            )
            is Intent.OnEditPlaceClicked -> processOnEditClicked(id = intent.id)
            is Intent.OnDeletePlaceClicked -> processOnDeleteClicked(id = intent.id)
            is Intent.OnRenamePlaceClicked -> processOnRenamePlaceClicked(id = intent.id)
            is Intent.OnRouteToHereClicked -> processOnRouteToHereClicked(id = intent.id)
        }
    }

    private suspend fun processOnModelUpdated(
        places: List<FavoriteObject>?,
        actionState: ActionState
    ) {
        // Route and unknown-type objects are dropped, so [a, route, unknown] becomes [a]. A null
        // list stays null rather than becoming empty, and reaches the state unchanged.
        val displayPlaces = places?.filter { place ->
            place.objectType != FavoriteObjectType.ROUTE
                    && place.objectType != FavoriteObjectType.UNKNOWN
        }
        dispatch(
            Result.OnStateUpdated(
                places = displayPlaces,
                state = actionState
            )
        )
    }

    private suspend fun processAddRequest(favoriteType: FavoriteType) {
        // All three add buttons request a shared object; only the type (HOME, WORK or COMMON)
        // varies.
        publish(Label.RequestPlaceAction(FavoriteAction.AddObject(favoriteType, objectIsPlace = true)))
    }

    private suspend fun processOnPlaceClicked(id: FavoriteObjectId) {
        // If the id is not found or the place has no objectId, nothing is published and the click
        // has no effect.
        val clickedPlace = getState().getPlaceById(id = id)
        clickedPlace?.objectId?.let {
            publish(Label.ShowOnMapResult(id = it))
        }
    }

    private suspend fun processOnPlaceActionsClicked(
        id: FavoriteObjectId,
        renameEnable: Boolean
    ) {
        // renameEnable is taken from the intent as given, not derived here from state.
        publish(Label.ShowPlaceActionsDialog(id = id, renameEnable = renameEnable))
    }

    private suspend fun processOnEditClicked(id: FavoriteObjectId) {
        publish(Label.RequestPlaceAction(FavoriteAction.EditObject(id = id)))
    }

    private suspend fun processOnDeleteClicked(id: FavoriteObjectId) {
        // Delete is requested with sharedObject = true, matching the add requests.
        publish(
            Label.RequestPlaceAction(
                action = FavoriteAction.DeleteObject(
                    id = id,
                    objectIsPlace = true
                )
            )
        )
    }

    private suspend fun processOnRenamePlaceClicked(id: FavoriteObjectId) {
        // The full FavoriteObject is needed because the rename label carries the whole place, not
        // just its id. A null list or missing id publishes nothing.
        val place = getState().places?.find { it.id == id }
        place?.let {
            publish(Label.RequestRenamePlaceAction(place = place))
        }
    }

    private suspend fun processOnRouteToHereClicked(id: FavoriteObjectId) {
        // The analytics event is sent before the route request is published.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRouteToHereClicked)
        publish(Label.RequestPlaceAction(action = FavoriteAction.CreateRouteToObject(id)))
    }
}
