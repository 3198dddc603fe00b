/*
 * Converts an info error message into a common popup error tagged with ERROR_REQUEST_CODE, then
 * publishes it from the executor as a ShowPopup label.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun ExtendedReplenishExecutor.loadDataShowPopup(
    error: Throwable,
    message: ErrorMessage.InfoErrorMessage
) =
    publish(
        ExtendedReplenishStore.Label.ShowPopup(
            message.toCommonPopupError(ERROR_REQUEST_CODE)
        )
    )
