/*
 * Replaces the favorite-routes empty state with the common local error state and dispatches it to
 * the store. Its parameters match the showEmptyState callback that ObserveFavoriteRoutesFail
 * passes to processFail, so the signature must stay in step with that callback.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalEmptyErrorState
import ru.renremex.gorodpay.trainticket.R

internal class ObserveFavoriteRoutesEmptyState(private val executor: TrainTicketExecutor) {

    // The error and its message are ignored: the default local subtitle is always shown.
    suspend operator fun invoke(error: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.dispatch(
            TrainTicketStore.Result.UpdateFavoriteRouteEmptyState(
                toCommonLocalEmptyErrorState(
                    ResourceString.Res(R.string.common_error_local_default_subtitle)
                )
            )
        )
    }
}
