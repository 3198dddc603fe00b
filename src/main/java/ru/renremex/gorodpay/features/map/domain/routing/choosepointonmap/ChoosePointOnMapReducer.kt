/*
 * Applies each store result to the choose-point-on-map state by returning an updated copy and
 * never changing the original. Most results replace a single field. The list of opened map objects
 * works as a stack that results can push onto, pop, replace with a new root or empty.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

import com.arkivanov.mvikotlin.core.store.Reducer

class ChoosePointOnMapReducer :
    Reducer<ChoosePointOnMapStore.State, ChoosePointOnMapStore.Result> {
    override fun ChoosePointOnMapStore.State.reduce(
        result: ChoosePointOnMapStore.Result,
    ): ChoosePointOnMapStore.State {
        // Closing pops only the top opened object, so the one beneath it shows again. dropLast on
        // an empty list returns an empty list instead of failing. Both closing and clearing also
        // reset searchResult.
        return when (result) {
            is ChoosePointOnMapStore.Result.UpdateVisibleBox -> copy(currentVisibleBox = result.rect)
            is ChoosePointOnMapStore.Result.UpdateCameraPosition -> copy(cameraPosition = result.position)
            is ChoosePointOnMapStore.Result.UpdateLoadingState -> copy(loadingState = result.state)
            is ChoosePointOnMapStore.Result.UpdateErrorState -> copy(errorState = result.errorState)
            is ChoosePointOnMapStore.Result.ClearObjects -> copy(
                searchResult = null,
                openedMapObjects = emptyList(),
            )
            is ChoosePointOnMapStore.Result.MapObjectClosed -> copy(
                searchResult = null,
                openedMapObjects = openedMapObjects.dropLast(1),
            )
            is ChoosePointOnMapStore.Result.MapObjectShowed -> {
                // FORWARD pushes onto the stack, so with [a, b] open, showing c gives [a, b, c].
                // NEW_ROOT drops the history, so the same input gives [c], and a later close
                // leaves an empty list.
                val openedObjects = when (result.strategy) {
                    ChoosePointOnMapObjectStackStrategy.FORWARD ->
                        openedMapObjects + result.mapObject
                    ChoosePointOnMapObjectStackStrategy.NEW_ROOT -> listOf(result.mapObject)
                }

                // searchResult is left as it is here, unlike on the close and clear paths.
                copy(openedMapObjects = openedObjects)
            }
            is ChoosePointOnMapStore.Result.UpdateUserMunicipality -> copy(
                userMunicipality = result.municipality,
            )
            is ChoosePointOnMapStore.Result.UpdateRegion -> copy(region = result.region)
            is ChoosePointOnMapStore.Result.UpdateIsChooseRegionResult -> copy(
                isChooseRegionResult = result.isChosen,
            )
            is ChoosePointOnMapStore.Result.UpdatePermissionState -> copy(
                isPermissionGranted = result.isGranted,
            )
            is ChoosePointOnMapStore.Result.UpdateFavorites -> copy(
                favoriteObjects = result.favorites,
            )

            is ChoosePointOnMapStore.Result.UpdateSearchResult -> copy(
                searchResult = result.searchResult,
            )
        }

    }
}
