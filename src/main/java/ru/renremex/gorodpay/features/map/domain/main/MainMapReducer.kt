/*
 * Folds each Result into a new immutable State with data-class copy, so each branch changes only
 * the fields its result carries. openedMapObjects works as a stack whose last element is the
 * object on screen. Results push onto it, replace it, pop it or clear it, and a realtime route id
 * is written only into its top element.
 */
package ru.renremex.gorodpay.features.map.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route

class MainMapReducer : Reducer<MainMapStore.State, MainMapStore.Result> {

    override fun MainMapStore.State.reduce(result: MainMapStore.Result): MainMapStore.State =
        when (result) {
            is MainMapStore.Result.UpdateVisibleBox -> copy(currentVisibleBox = result.rect)
            is MainMapStore.Result.UpdateCameraPosition -> copy(cameraPosition = result.position)
            is MainMapStore.Result.UpdateRealtimeTransport -> copy(realtimeTransport = result.transport)
            is MainMapStore.Result.UpdateUserMunicipality -> copy(userMunicipality = result.municipality)
            is MainMapStore.Result.UpdateRegion -> copy(region = result.region)
            is MainMapStore.Result.UpdateFavorites -> copy(
                favoriteObjects = result.favorites
            )
            is MainMapStore.Result.UpdateIsChooseRegionResult -> copy(
                isChooseRegionResult = result.isChosen
            )
            is MainMapStore.Result.UpdateSearchResult -> copy(searchResult = result.searchResult)
            is MainMapStore.Result.UpdateErrorState -> copy(errorState = result.errorState)
            is MainMapStore.Result.UpdatePermissionState -> copy(isPermissionGranted = result.isGranted)
            is MainMapStore.Result.UpdateLoadingState -> copy(loadingState = result.state)
            is MainMapStore.Result.UpdateRealtimeRouteId -> {
                // Only a Route on top of the stack can take the id. If the stack is empty or its
                // top is another type, route is null.
                val route = (openedMapObjects.lastOrNull() as? Route)?.copy(
                    realtimeRouteId = result.id
                )
                if (route != null) {
                    // Swapping the last element keeps the stack's length and order, e.g. [A,
                    // Route(id=null)] becomes [A, Route(id=result.id)].
                    val newOpenedMapObjects = openedMapObjects.dropLast(1) + route
                    copy(openedMapObjects = newOpenedMapObjects)
                } else {
                    this
                }
            }
            is MainMapStore.Result.MapObjectShowed -> {
                // FORWARD pushes onto the stack, so [A] becomes [A, B]; NEW_ROOT drops the history
                // and leaves [B].
                val newOpenedObjects = when (result.strategy) {
                    MapObjectStackStrategy.FORWARD -> openedMapObjects + result.mapObject
                    MapObjectStackStrategy.NEW_ROOT -> listOf(result.mapObject)
                }
                copy(openedMapObjects = newOpenedObjects)
            }
            is MainMapStore.Result.MapObjectClosed -> {
                // Pops the top object, and an empty stack stays empty. The search result is
                // cleared on every close, even when objects remain below.
                val newOpenedObjects = openedMapObjects.dropLast(1)
                copy(searchResult = null, openedMapObjects = newOpenedObjects)
            }
            is MainMapStore.Result.ClearObjects -> copy(searchResult = null, openedMapObjects = listOf())
            else -> this
        }
}
