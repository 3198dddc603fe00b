/*
 * Turns each store Result into a new State by copying the current State and replacing only the
 * fields that the Result carries, so every other field keeps its previous value.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer

class TrainTicketReducer: Reducer<TrainTicketStore.State, TrainTicketStore.Result> {
    /**
     * Because this when is an expression with no else branch, it must cover every Result subtype,
     * so a new subtype needs its own branch here.
     */
    override fun TrainTicketStore.State.reduce(result: TrainTicketStore.Result): TrainTicketStore.State =
        when (result) {
            is TrainTicketStore.Result.UpdateScreenState -> {
                // copy returns a fresh State and leaves the receiver untouched, which the store
                // needs in order to publish the new value.
                copy(
                    screenState = result.state
                )
            }

            is TrainTicketStore.Result.UpdateTicketEmptyState -> {
                copy(
                    emptyTicketState = result.emptyState
                )
            }

            is TrainTicketStore.Result.UpdateFavoriteRouteEmptyState -> {
                copy(
                    emptyFavoriteRouteState = result.emptyState
                )
            }

            is TrainTicketStore.Result.TicketsLoaded -> {
                // Besides storing the list, this drops any ticketEmptyState set earlier, so an
                // empty-state view is not kept next to loaded tickets.
                copy(
                    enableSwipeRefresh = true,
                    emptyTicketState = null,
                    tickets = result.tickets
                )
            }

            is TrainTicketStore.Result.FavoriteRoutersLoaded -> {
                // Works like the tickets branch: the favourite-route empty state is cleared when
                // routes arrive.
                copy(
                    enableSwipeRefresh = true,
                    emptyFavoriteRouteState = null,
                    favoriteRouters = result.routers
                )
            }

            is TrainTicketStore.Result.UpdateStationInfo -> {
                copy(
                    stationInfo = result.stationInfo
                )
            }

            is TrainTicketStore.Result.UpdateBoughtTicketId -> {
                copy(
                    boughtTicketId = result.id
                )
            }

            is TrainTicketStore.Result.UpdateIsFavoriteRouteAdded -> {
                copy(
                    isFavoriteRouteAdded = result.isAdded
                )
            }

            is TrainTicketStore.Result.UpdateFavoritePagedLoadingState -> {
                copy(
                    favoritePagedLoadingState = result.state
                )
            }
        }
}
