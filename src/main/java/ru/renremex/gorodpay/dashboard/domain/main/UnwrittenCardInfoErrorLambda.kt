/*
 * Converts an info error message into a common popup error and publishes it as a ShowPopup label
 * via the dashboard executor.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class UnwrittenCardInfoErrorLambda(private val executor: DashboardExecutor)
    : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    override suspend fun invoke(throwable: Throwable, errorMessage: ErrorMessage.InfoErrorMessage) {
        // The popup content comes entirely from toCommonPopupError applied to errorMessage.
        executor.publish(
            DashboardStore.Label.ShowPopup(
                errorMessage.toCommonPopupError()
            )
        )
    }

}
