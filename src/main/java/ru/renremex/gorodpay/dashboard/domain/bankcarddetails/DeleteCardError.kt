/*
 * Converts an info error message into a common popup error and publishes it as a ShowPopup label
 * for the screen to display.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun BankCardDetailsExecutor.deleteCardError(
    throwable: Throwable,
    errorMessage: ErrorMessage.InfoErrorMessage
) {
    publish(BankCardDetailsStore.Label.ShowPopup(errorMessage.toCommonPopupError()))
}
