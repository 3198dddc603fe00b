/*
 * Converts the info error message with toCommonPopupError and publishes the result as a ShowPopup
 * label; no other label or state change follows.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun SolvencyCheckExecutor.checkInvoiceStatusError(
    throwable: Throwable,
    message: ErrorMessage.InfoErrorMessage,
) {
    publish(
        SolvencyCheckStore.Label.ShowPopup(message.toCommonPopupError())
    )
}
