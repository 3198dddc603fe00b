/*
 * Reports a failure as a popup. The info error message is converted with toCommonPopupError and
 * published through the shared executor as a ShowPopup label, and nothing else is done.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class DiscountStateErrorHandler(
    private val executor: BankCardDetailsExecutor
) {
    suspend operator fun invoke(
        throwable: Throwable,
        errorMessage: ErrorMessage.InfoErrorMessage
    ) {
        executor.publish(
            BankCardDetailsStore.Label.ShowPopup(
                errorMessage.toCommonPopupError()
            )
        )
    }
}
