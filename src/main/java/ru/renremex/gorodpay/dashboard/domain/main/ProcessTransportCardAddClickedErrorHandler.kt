/*
 * Shows an info error raised after a transport card add click as a popup, published through the
 * dashboard executor, the same way as the subscription handler.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * Показывает попап с ошибкой, возникшей после нажатия на добавление транспортной карты.
 */
internal class ProcessTransportCardAddClickedErrorHandler(
    private val executor: DashboardExecutor
) : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    /**
     * Only the InfoErrorMessage reaches the popup, through toCommonPopupError, and the throwable
     * does not shape what the user sees.
     */
    override suspend fun invoke(throwable: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(DashboardStore.Label.ShowPopup(message.toCommonPopupError()))
    }

}
