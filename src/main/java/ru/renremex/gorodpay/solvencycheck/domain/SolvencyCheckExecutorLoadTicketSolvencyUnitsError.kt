/*
 * Maps the info error message through toCommonPopupError and publishes it wrapped in a ShowPopup
 * label; nothing else is emitted here.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun SolvencyCheckExecutor.loadTicketSolvencyUnitsError(
    throwable: Throwable,
    message: ErrorMessage.InfoErrorMessage,
) {
    publish(
        SolvencyCheckStore.Label.ShowPopup(message.toCommonPopupError())
    )
}
