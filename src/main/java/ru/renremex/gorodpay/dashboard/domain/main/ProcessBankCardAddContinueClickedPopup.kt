/*
 * Reports an info error from the continue step of adding a bank card by publishing a ShowPopup
 * label built from the message.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

@JvmSuppressWildcards
internal suspend fun DashboardExecutor.processBankCardAddContinueClickedPopup(
    throwable: @JvmSuppressWildcards Throwable,
    message: @JvmSuppressWildcards ErrorMessage.InfoErrorMessage,
) {
    // The message is converted to a common popup error before it is wrapped in the label.
    publish(
        DashboardStore.Label.ShowPopup(
            message.toCommonPopupError()
        )
    )
}
