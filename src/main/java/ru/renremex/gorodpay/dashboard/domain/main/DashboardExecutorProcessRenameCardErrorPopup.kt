/*
 * Shows an info error to the user by publishing it as a popup label.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun DashboardExecutor.processRenameCardErrorPopup(
    cause: Throwable,
    message: ErrorMessage.InfoErrorMessage
) {
    // The message is converted first, so subscribers receive only the common popup error form.
    publish(
        DashboardStore.Label.ShowPopup(
            message.toCommonPopupError()
        )
    )
}
