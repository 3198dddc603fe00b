/*
 * Turns each store Result into a new immutable State by copying only the branch it touches:
 * all-regions loading, search loading or search text. Started sets isLoading and clears the error.
 * Succeed stores the regions and clears both flags. Failed stores the error and clears isLoading
 * but keeps the previous regions list.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import com.arkivanov.mvikotlin.core.store.Reducer

class ChooseRegionReducer : Reducer<ChooseRegionStore.State, ChooseRegionStore.Result> {
    /**
     * This when is an expression with no else branch, so a new Result subtype will not compile
     * until it is handled here.
     */
    override fun ChooseRegionStore.State.reduce(result: ChooseRegionStore.Result): ChooseRegionStore.State =
        when (result) {
            is ChooseRegionStore.Result.AllRegionsLoading.Failed -> copy(allRegionsState = allRegionsState.copy(errorState = result.errorState, loadingInProgress = false))
            is ChooseRegionStore.Result.AllRegionsLoading.Started -> copy(allRegionsState = allRegionsState.copy(loadingInProgress = true, errorState = null))
            is ChooseRegionStore.Result.AllRegionsLoading.Succeed -> copy(allRegionsState = allRegionsState.copy(regions = result.regions, loadingInProgress = false, errorState = null))

            is ChooseRegionStore.Result.SearchRegionsLoading.Failed -> copy(searchRegionsState = searchRegionsState.copy(errorState = result.errorState, loadingInProgress = false))
            is ChooseRegionStore.Result.SearchRegionsLoading.Started -> copy(searchRegionsState = searchRegionsState.copy(loadingInProgress = true, errorState = null))
            is ChooseRegionStore.Result.SearchRegionsLoading.Succeed -> copy(searchRegionsState = searchRegionsState.copy(regions = result.regions, loadingInProgress = false, errorState = null))

            is ChooseRegionStore.Result.SearchTextUpdated -> copy(searchRegionText = result.searchText)
        }
}
