/*
 * Empty-error callback for the favorites observer: it dispatches two results, first turning the
 * favorites loading flag off, then setting an empty-list error state built from the info message.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState

internal class RegisterFavoriteObserverEmptyError(private val executor: RoutingExecutor) :
    suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {
    override suspend fun invoke(e: Throwable, message: ErrorMessage.InfoErrorMessage) {
        // Loading is switched off before the error state is set, so the two results go out in that
        // order; the throwable is ignored.
        executor.dispatch(RoutingStore.Result.UpdateFavoritesLoading(false))
        executor.dispatch(
            RoutingStore.Result.UpdateFavoritesEmptyErrorState(
                message.toCommonLocalListEmptyErrorState()
            )
        )
    }
}
