/*
 * Removes the current route from favorites, shows the Deleted snackbar, then clears the snackbar
 * state.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import kotlinx.coroutines.delay
import ru.renremex.gorodpay.trainticket.domain.dto.TimeTableQuery
import ru.renremex.gorodpay.trainticket.presentation.model.FavoriteSnackBarState

internal suspend fun TimeTableExecutor.deleteFavoriteRouteAndNotify() {
    // The route is read from the search query's current value at the moment of the call.
    favoriteRoutesRepository.deleteFavoriteRoute(searchTrainsQueryStateFlow.value.stationInfo)
    dispatch(TimeTableStore.Result.FavoriteSnackBarStateUpdated(FavoriteSnackBarState.Deleted))
    // Short pause before the snackbar state is reset
    delay(100)
    dispatch(TimeTableStore.Result.FavoriteSnackBarStateUpdated(null))
}
