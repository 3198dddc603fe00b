/*
 * Builds a suspend error handler that drops the throwable and publishes ShowPopup, converting the
 * info message with toCommonPopupError.
 */
package ru.renremex.gorodpay.stoplist.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal fun StopListExecutor.loadDebtsPopup(): suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit = { _, error ->
    publish(StopListStore.Label.ShowPopup(error.toCommonPopupError()))
}
