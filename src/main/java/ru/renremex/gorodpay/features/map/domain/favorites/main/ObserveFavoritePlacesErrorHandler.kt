/*
 * Turns a favorites loading failure into store events by passing its exception, the executor's
 * error handler, app state and event sources, and IO dispatcher to the shared processFail routine.
 * Its callbacks either publish a Logout label or dispatch a loading-error result.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

internal class ObserveFavoritePlacesErrorHandler(
    private val executor: FavoritesExecutor,
    private val loadingError: LoadingError,
) {

    suspend operator fun invoke() {
        // with(executor) makes errorHandler, appStateSource, appEventsHandler, ioDispatcher,
        // publish and dispatch resolve against the favorites executor.
        with(executor) {
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                loadingError.exception,
                ioDispatcher = ioDispatcher,
                onLogout = { publish(FavoritesStore.Label.Logout(it)) },
                onMessage = { _, errorMessage ->
                    dispatch(
                        FavoritesStore.Result.FavoriteObjectsLoadingError(
                            errorMessage
                        )
                    )
                },
            )
        }
    }
}
