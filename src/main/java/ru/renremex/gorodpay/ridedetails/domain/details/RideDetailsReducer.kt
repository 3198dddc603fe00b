/*
 * Applies each store result by copying the current state and changing only the fields tied to that
 * result. A loading update touches only the loading state. A failure sets the empty state and
 * keeps any ride info loaded before it.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import com.arkivanov.mvikotlin.core.store.Reducer

class RideDetailsReducer : Reducer<RideDetailsStore.State, RideDetailsStore.Result> {
    override fun RideDetailsStore.State.reduce(result: RideDetailsStore.Result):
            RideDetailsStore.State =
        when (result) {
            is RideDetailsStore.Result.RideInfoLoaded -> {
                // A successful load replaces the ride info, the help menu flag, the dbs program
                // and the aggregation id, and sets emptyState to null so that a failure screen
                // from an earlier attempt is cleared.
                copy(
                    isHelpMenuActionVisible = result.isHelpMenuActionVisible,
                    rideInfo = result.rideInfo,
                    dbsProgram = result.dbsProgram,
                    aggregationId = result.aggregationId,
                    emptyState = null,
                )
            }

            is RideDetailsStore.Result.LoadingStateUpdated ->
                copy(
                    loadingState = result.state,
                )

            is RideDetailsStore.Result.RideInfoLoadingFailed ->
                copy(
                    emptyState = result.emptyState,
                )
        }
}
