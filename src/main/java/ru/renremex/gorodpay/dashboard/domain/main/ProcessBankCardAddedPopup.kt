/*
 * Shows an info error from adding a bank card as a popup by publishing a ShowPopup label.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

@JvmSuppressWildcards
internal suspend fun DashboardExecutor.processBankCardAddedPopup(
    throwable: @JvmSuppressWildcards Throwable,
    message: @JvmSuppressWildcards ErrorMessage.InfoErrorMessage,
) {
    // The popup content comes from calling toCommonPopupError on the message.
    publish(
        DashboardStore.Label.ShowPopup(
            message.toCommonPopupError()
        )
    )
}
