/*
 * Builds a handler that discards the Throwable and turns the info message into a popup through
 * publishPopup.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * The lambda's parameter types match the handler in the sector-update file.
 */
internal fun NfcWriterExecutor.processMifareKeysErrorHandler(): suspend (
    Throwable,
    ErrorMessage.InfoErrorMessage,
) -> Unit = { _, error ->
    publishPopup(error.toCommonPopupError())
}
