/*
 * Passes the exception from a favorites loading failure to the shared processFail routine, along
 * with the executor's handlers and IO dispatcher. A logout reason becomes a Logout label. An error
 * message becomes an errorState update, and the first argument of that callback is ignored.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import me.aartikov.replica.common.LoadingError

import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

internal suspend fun AddFavoriteOnMapExecutor.processFavoritesPlacesFail(loadingError: LoadingError) {
    processFail(
        errorHandler = errorHandler,
        appStateSource = appStateSource,
        appEventsHandler = appEventsHandler,
        throwable = loadingError.exception,
        ioDispatcher = ioDispatcher,
        onLogout = { reason -> publishLogoutLabel(reason) },
        onMessage = { _, message -> dispatchErrorStateUpdate(message) }
    )
}
