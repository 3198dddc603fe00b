/*
 * Applies each store result to the rates state by copying it with the changed fields and keeping
 * all other fields as they were.
 */
package ru.renremex.gorodpay.rates.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer

class RatesReducer :
    Reducer<RatesStore.State, RatesStore.Result> {

    override fun RatesStore.State.reduce(
        result: RatesStore.Result
    ): RatesStore.State {
        // Ticket and empty results mark loading completed, and only an error clears completed.
        // Loaded tickets also drop any empty model.
        return when (result) {
            is RatesStore.Result.UpdateTickets -> copy(
                rates = result.rates,
                emptyState = null,
                enableSwipeRefresh = true
            )
            is RatesStore.Result.UpdateScreenState -> copy(screenState = result.state)
            is RatesStore.Result.UpdateErrorState -> copy(
                emptyState = result.emptyState,
                enableSwipeRefresh = false
            )

            is RatesStore.Result.UpdateEmptyState -> copy(
                emptyState = result.emptyState,
                enableSwipeRefresh = true
            )
        }
    }
}
