/*
 * Handles a loading error from favorite-routes observation by passing its exception to processFail
 * along with the executor's error handler, app state source, app events handler and IO dispatcher.
 * Two callbacks go with it: one publishes a Logout label and one dispatches the favorite-routes
 * empty state.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

internal class ObserveFavoriteRoutesFail(
    private val executor: TrainTicketExecutor,
    private val error: LoadingError,
) {

    /**
     * Bound by reference as showErrorType, so its invoke must keep the message-only signature.
     */
    private val observeErrorType = ObserveFavoriteRoutesLogout(executor)

    private val observeEmptyState = ObserveFavoriteRoutesEmptyState(executor)

    suspend operator fun invoke() {
        processFail(
            errorHandler = executor.errorHandler,
            appStateSource = executor.appStateSource,
            appEventsHandler = executor.appEventsHandler,
            throwable = error.exception,
            ioDispatcher = executor.ioDispatcher,
            onLogout = observeErrorType::invoke,
            onMessage = observeEmptyState::invoke,
        )
    }
}
