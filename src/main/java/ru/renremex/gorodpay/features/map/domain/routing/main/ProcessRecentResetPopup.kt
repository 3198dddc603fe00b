/*
 * Error callback that converts an info error message into a common popup error and publishes it as
 * a ShowPopup label through the executor.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class ProcessRecentResetPopup(private val executor: RoutingExecutor) :
    suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {
    override suspend fun invoke(
        e: Throwable,
        message: ErrorMessage.InfoErrorMessage
    ) {
        // The throwable is never read; only the message decides what the popup shows.
        executor.publish(RoutingStore.Label.ShowPopup(message.toCommonPopupError()))
    }
}
