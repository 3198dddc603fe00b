/*
 * Maps an info error message to a common empty-list error state and dispatches it as an
 * UpdateErrorState result, so the error becomes part of the store's state instead of a one-off
 * label.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState

internal suspend fun TimeTableExecutor.onSearchError(
    exception: Throwable,
    infoErrorMessage: ErrorMessage.InfoErrorMessage
) {
    dispatch(TimeTableStore.Result.UpdateErrorState(infoErrorMessage.toCommonLocalListEmptyErrorState()))
}
