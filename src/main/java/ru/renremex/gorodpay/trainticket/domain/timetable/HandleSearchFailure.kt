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

private suspend fun TimeTableExecutor.handleSearchFailure(loadingError: LoadingError) {
    // The loading state is set to LOADED before either branch runs, so a spinner does not stay
    // behind the error.
    dispatch(TimeTableStore.Result.UpdateScreenState(LceState.LOADED))
    when (isRzhdException(loadingError.exception)) {
        true -> {
            // The analytics event is sent only on this branch, not for errors handled by
            // processFail.
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.noToBuyShowed1)

            val errorState = EmptyErrorState(
                icon = R.drawable.ic_empty_state_gpb,
                iconSize = ImageSize.MEDIUM,
                title = ResourceString.Res(R.string.rhzd_error_state_title),
                subTitle = ResourceString.Res(R.string.rhzd_error_state_subtitle),
                buttonTitle = ResourceString.Res(R.string.common_retry_button),
                type = EmptyErrorStateType.LOCAL_LIST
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
            retryAction = searchRetryAction(),
            navBackAction = searchFailAction()
        )
    }
}
