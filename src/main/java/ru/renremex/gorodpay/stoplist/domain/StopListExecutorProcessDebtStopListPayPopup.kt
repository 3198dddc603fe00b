/*
 * Builds a suspend error handler that ignores the throwable and publishes a ShowPopup label made
 * from the info message by toCommonPopupError.
 */
package ru.renremex.gorodpay.stoplist.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal fun StopListExecutor.processDebtStopListPayPopup(): suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit = { _, error ->
    publish(StopListStore.Label.ShowPopup(error.toCommonPopupError()))
}
