/*
 * Converts an info error message into a common popup error and publishes it as a ShowPopup label;
 * onFavoriteLoadFailed passes it to processFail as handlePopupError.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun TimeTableExecutor.showFavoritePopupError(
    exception: Throwable,
    infoErrorMessage: ErrorMessage.InfoErrorMessage
) {
    publish(TimeTableStore.Label.ShowPopup(infoErrorMessage.toCommonPopupError()))
}
