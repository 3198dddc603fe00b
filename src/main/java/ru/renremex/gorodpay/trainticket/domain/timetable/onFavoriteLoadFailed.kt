/*
 * Passes a failed favorites load to processFail, along with the executor's error handler, app
 * state source, events handler and IO dispatcher, and supplies the logout and popup callbacks
 * defined next to it.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

internal suspend fun TimeTableExecutor.onFavoriteLoadFailed(loadingError: LoadingError) {
    // The sixth parameter of processFail keeps its default value
    processFail(
        errorHandler,
        appStateSource,
        appEventsHandler,
        loadingError.exception,
        ioDispatcher,
        onLogout = { scenarioName -> onFavoriteLogout(scenarioName) },
        onMessage = { exception, infoErrorMessage -> showFavoritePopupError(exception, infoErrorMessage) }
    )
}
