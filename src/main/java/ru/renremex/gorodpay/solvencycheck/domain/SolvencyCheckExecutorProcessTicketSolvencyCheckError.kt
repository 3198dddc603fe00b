/*
 * Publishes a single ShowPopup label whose popup error comes from calling toCommonPopupError on
 * the given info error message, and does nothing more.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun SolvencyCheckExecutor.processTicketSolvencyCheckError(
    throwable: Throwable,
    message: ErrorMessage.InfoErrorMessage,
) {
    publish(
        SolvencyCheckStore.Label.ShowPopup(message.toCommonPopupError())
    )
}
