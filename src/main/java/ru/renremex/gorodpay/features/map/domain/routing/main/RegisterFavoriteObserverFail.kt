/*
 * Handles a favorites load error by handing the executor's error handler the app state source,
 * events handler, the error's exception and IO dispatcher, plus the favorites logout and
 * empty-error callbacks.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

internal class RegisterFavoriteObserverFail(
    private val executor: RoutingExecutor,
    private val loadingError: LoadingError
) : suspend () -> Unit {
    override suspend fun invoke() {
        processFail(
            executor.errorHandler,
            executor.appStateSource,
            executor.appEventsHandler,
            loadingError.exception,
            executor.ioDispatcher,
            onLogout = RegisterFavoriteObserverLogout(executor),
            onMessage = RegisterFavoriteObserverEmptyError(executor)
        )
    }
}
