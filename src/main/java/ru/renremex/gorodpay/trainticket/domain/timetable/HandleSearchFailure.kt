/*
 * Turns a failed timetable search into screen state. It first ends the loading state, then picks
 * one of two paths. Errors that isRzhdException accepts get a local empty-error block with a retry
 * button. All other errors go to the shared processFail handler.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.isRzhdException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents

internal suspend fun TimeTableExecutor.handleSearchFailure(loadingError: LoadingError) {
    // The loading state is set to LOADED before either branch runs, so a spinner does not stay
    // behind the error.
    dispatch(TimeTableStore.Result.UpdateScreenState(LceState.LOADED))
    when (loadingError.exception.isRzhdException) {
        true -> {
            // The analytics event is sent only on this branch, not for errors handled by
            // processFail.
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.NoToBuyShowed1)

            val errorState = EmptyErrorState(
                image = R.drawable.ic_empty_state_gpb,
                imageSize = ImageSize.MEDIUM,
                title = ResourceString.Res(R.string.rhzd_error_state_title),
                text = ResourceString.Res(R.string.rhzd_error_state_subtitle),
                buttonText = ResourceString.Res(R.string.common_retry_button),
                viewType = EmptyErrorStateType.LOCAL_LIST
            )
            // The reducer also sets isLoaded to false for this result, so earlier tickets no
            // longer count as loaded.
            dispatch(TimeTableStore.Result.UpdateErrorState(errorState))
        }

        // processFail gets both a retry action and a back-navigation action built by this
        // executor.
        false -> processFail(
            errorHandler,
            appStateSource,
            appEventsHandler,
            loadingError.exception,
            ioDispatcher,
            onLogout = { scenarioName -> onSearchLogout(scenarioName) },
            onMessage = { exception, infoErrorMessage -> onSearchError(exception, infoErrorMessage) }
        )
    }
}
