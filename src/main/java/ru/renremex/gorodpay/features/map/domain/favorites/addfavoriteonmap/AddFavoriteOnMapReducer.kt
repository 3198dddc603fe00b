/*
 * Turns each store Result into a new State by copying the current State with only the affected
 * fields replaced, so the old State is never mutated. Most results overwrite one field. The
 * map-object results treat openedMapObjects as a stack. Showing an object either resets the stack
 * or pushes onto it. Closing pops the top and clears searchResult. Clearing empties the stack and
 * clears searchResult.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import com.arkivanov.mvikotlin.core.store.Reducer

internal class AddFavoriteOnMapReducer :
    Reducer<AddFavoriteOnMapStore.State, AddFavoriteOnMapStore.Result> {

    override fun AddFavoriteOnMapStore.State.reduce(result: AddFavoriteOnMapStore.Result): AddFavoriteOnMapStore.State {
        // This when is a returned expression with no else branch, so every Result type needs its
        // own branch here. Closing with nothing open keeps the list empty, because dropLast(1) on
        // an empty list returns an empty list.
        return when (result) {
            is AddFavoriteOnMapStore.Result.UpdateVisibleBox -> copy(currentVisibleBox = result.rect)
            is AddFavoriteOnMapStore.Result.UpdateCameraPosition -> copy(cameraPosition = result.position)
            is AddFavoriteOnMapStore.Result.UpdateUserMunicipality -> copy(userMunicipality = result.municipality)
            is AddFavoriteOnMapStore.Result.UpdateFavorites -> copy(favoriteObjects = result.favorites)
            is AddFavoriteOnMapStore.Result.UpdateRegion -> copy(region = result.region)
            is AddFavoriteOnMapStore.Result.UpdateIsChooseRegionResult -> copy(isChooseRegionResult = result.isChosen)
            is AddFavoriteOnMapStore.Result.UpdateSearchResult -> copy(searchResult = result.searchResult)
            is AddFavoriteOnMapStore.Result.UpdatePermissionState -> copy(isPermissionGranted = result.isGranted)
            is AddFavoriteOnMapStore.Result.UpdateLoadingState -> copy(loadingState = result.state)
            is AddFavoriteOnMapStore.Result.MapObjectShowed -> {
                // Example: with [A, B] open and C shown, NEW_ROOT gives [C], while FORWARD gives
                // [A, B, C], so a later close returns to [A, B].
                val mapObjects = when (result.strategy) {
                    AddFavoriteOnMapObjectStackStrategy.NEW_ROOT -> listOf(result.mapObject)
                    AddFavoriteOnMapObjectStackStrategy.FORWARD -> openedMapObjects + result.mapObject
                }
                copy(openedMapObjects = mapObjects)
            }
            is AddFavoriteOnMapStore.Result.MapObjectClosed -> copy(
                searchResult = null,
                openedMapObjects = openedMapObjects.dropLast(1)
            )
            is AddFavoriteOnMapStore.Result.ClearObjects -> copy(searchResult = null, openedMapObjects = listOf())
            is AddFavoriteOnMapStore.Result.UpdateErrorState -> copy(errorState = result.errorState)
        }
    }
}
