/*
 * Shows an info error as a popup by converting the message with toCommonPopupError and publishing
 * a ShowPopup label through the executor. It works the same way as DiscountStateErrorHandler.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class RenameCardErrorHandler(
    private val executor: BankCardDetailsExecutor
) {
    suspend operator fun invoke(
        throwable: Throwable,
        errorMessage: ErrorMessage.InfoErrorMessage,
    ) {
        executor.publish(
            BankCardDetailsStore.Label.ShowPopup(
                errorMessage.toCommonPopupError()
            )
        )
    }
}
