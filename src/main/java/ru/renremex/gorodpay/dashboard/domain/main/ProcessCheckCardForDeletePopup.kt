/*
 * Shows an info error from the card-for-delete check as a popup by publishing a ShowPopup label.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

@JvmSuppressWildcards
internal suspend fun DashboardExecutor.processCheckCardForDeletePopup(
    throwable: @JvmSuppressWildcards Throwable,
    message: @JvmSuppressWildcards ErrorMessage.InfoErrorMessage,
) {
    // toCommonPopupError converts the message into the popup payload that the label carries.
    publish(
        DashboardStore.Label.ShowPopup(
            message.toCommonPopupError()
        )
    )
}
