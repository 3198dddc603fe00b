/*
 * Maps each store Result to a new timetable State by copying it and changing only the affected
 * fields.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import com.arkivanov.mvikotlin.core.store.Reducer

internal class TimeTableReducer : Reducer<TimeTableStore.State, TimeTableStore.Result> {

    override fun TimeTableStore.State.reduce(result: TimeTableStore.Result): TimeTableStore.State {
        // The when covers every Result subtype. Most cases copy one field directly.
        // UpdateIsDispatchedTrainsExpanded uses the given value, or flips the current one when
        // expanded is null.
        return when (result) {
            is TimeTableStore.Result.UpdateScreenState -> this.copy(screenState = result.state)
            is TimeTableStore.Result.UpdateErrorState -> this.copy(enableSwipeRefresh = false, errorEmptyState = result.state)
            is TimeTableStore.Result.TimeTableTicketsPageLoaded -> {
                // Despite its name, this holds the first ticket whose info is not outdated. Only
                // whether it is null matters. For example, three outdated tickets give null, so
                // dispatched trains expand and hasNoActualTickets is true. With one actual ticket,
                // both flags become false.
                val firstActualId = result.data
                    .firstOrNull { !it.info.isOutdated }

                // A loaded page clears errorState and sets isLoaded. This reverses what
                // UpdateErrorState sets.
                this.copy(
                    enableSwipeRefresh = true,
                    errorEmptyState = null,
                    timeTableTickets = result.data,
                    // Expanded when there is no actual ticket left
                    isDispatchedTrainsExpanded = firstActualId == null,
                    isDispatchedTrainsAvailable = result.data.any { it.info.isOutdated },
                    isAllTrainsHaveLeft = firstActualId == null
                )
            }
            is TimeTableStore.Result.DateSelected -> this.copy(dispatchDate = result.date)
            is TimeTableStore.Result.RouteUpdated -> this.copy(stationInfo = result.stationsInfo)
            is TimeTableStore.Result.SelectedTimeTableDataUpdated -> {
                val sameTicket = this.selectedTicket == result.data
                // Selecting the same ticket again clears the selection
                if (sameTicket) this.copy(selectedTicket = null) else this.copy(selectedTicket = result.data)

            }
            is TimeTableStore.Result.IsFavoriteUpdated -> this.copy(isFavorite = result.isFavorite)
            is TimeTableStore.Result.FavoriteSnackBarStateUpdated -> this.copy(favoriteSnackBarState = result.state)
            is TimeTableStore.Result.UpdateBackTicketFlow -> this.copy(isBackTicketFlow = result.isBackTicketFlow)
            is TimeTableStore.Result.UpdateBackTicketAvailable -> this.copy(isBackTicketAvailable = result.isAvailable)
            is TimeTableStore.Result.UpdateIsDispatchedTrainsExpanded -> this.copy(
                isDispatchedTrainsExpanded = result.expanded ?: !isDispatchedTrainsExpanded
            )

            is TimeTableStore.Result.UpdateToTicketInfo -> this.copy(toTicketInfo = result.toTicketInfo)
            is TimeTableStore.Result.UpdateToTicketProvider -> this.copy(toTicketProvider = result.provider)
            is TimeTableStore.Result.UpdateEmail -> this.copy(email = result.email)
        }
    }
}
