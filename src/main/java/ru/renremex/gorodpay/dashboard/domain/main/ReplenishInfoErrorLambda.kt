/*
 * Converts an info error message into a common popup error and publishes it as a ShowPopup label
 * via the executor.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class ReplenishInfoErrorLambda(private val executor: DashboardExecutor)
    : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    /**
     * Only errorMessage shapes the popup, through toCommonPopupError.
     */
    override suspend fun invoke(throwable: Throwable, errorMessage: ErrorMessage.InfoErrorMessage) {
        executor.publish(
            DashboardStore.Label.ShowPopup(
                errorMessage.toCommonPopupError()
            )
        )
    }

}
