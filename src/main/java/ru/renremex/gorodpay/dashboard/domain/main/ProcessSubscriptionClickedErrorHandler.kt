/*
 * Handles an info error raised after a subscription click by asking the dashboard executor to show
 * a popup.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * Показывает попап с ошибкой, возникшей после нажатия на подписку.
 */
internal class ProcessSubscriptionClickedErrorHandler(
    private val executor: DashboardExecutor
) : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    /**
     * The message is converted with toCommonPopupError and published as a ShowPopup label, and the
     * throwable does not affect the popup.
     */
    override suspend fun invoke(throwable: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(DashboardStore.Label.ShowPopup(message.toCommonPopupError()))
    }

}
