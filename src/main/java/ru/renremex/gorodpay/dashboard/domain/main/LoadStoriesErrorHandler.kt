/*
 * Handles a stories loading failure by dispatching two results in order: an empty stories list,
 * then a local empty error state.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalEmptyErrorState
import ru.renremex.gorodpay.dashboard.R

internal class LoadStoriesErrorHandler(
    private val executor: DashboardExecutor,
) {

    suspend operator fun invoke(
        exception: Throwable,
        errorMessage: ErrorMessage.InfoErrorMessage,
    ) {
        // Dispatched before the empty state, so the stories list is already empty when the error
        // state arrives.
        executor.dispatch(DashboardStore.Result.UpdateStories(emptyList()))

        // The subtitle always comes from the common default resource, whatever the errorMessage
        // holds.
        executor.dispatch(
            DashboardStore.Result.UpdateStoriesEmptyState(
                toCommonLocalEmptyErrorState(ResourceString.Res(R.string.common_error_local_default_subtitle))
            )
        )
    }
}
