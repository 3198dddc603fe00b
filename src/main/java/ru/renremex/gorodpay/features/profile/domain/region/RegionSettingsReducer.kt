/*
 * Turns each store result into a new copy of the immutable state. Each result changes only its own
 * fields, so the filter text, loading state and municipality list persist independently of one
 * another.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import com.arkivanov.mvikotlin.core.store.Reducer

internal class RegionSettingsReducer: Reducer<RegionSettingsStore.State, RegionSettingsStore.Result> {
    override fun RegionSettingsStore.State.reduce(result: RegionSettingsStore.Result): RegionSettingsStore.State {
        // Because this when is used as an expression, it must cover every Result subtype, so
        // adding a subtype fails compilation until it is handled here.
        return when (result) {
            is RegionSettingsStore.Result.MunicipalitiesLoaded -> {
                // A successful load also clears any previous empty/error state
                copy(regions = result.municipalities, emptyState = null)
            }
            is RegionSettingsStore.Result.QueryFilterChanged -> {
                copy(queryFilter = result.filterString)
            }
            is RegionSettingsStore.Result.LoadingStateUpdated -> {
                copy(loadingState = result.state)
            }
            is RegionSettingsStore.Result.RegionsLoadingFailed -> {
                // A failed load keeps the municipalities already loaded; only emptyState is
                // replaced.
                copy(emptyState = result.emptyState)
            }
        }
    }
}
