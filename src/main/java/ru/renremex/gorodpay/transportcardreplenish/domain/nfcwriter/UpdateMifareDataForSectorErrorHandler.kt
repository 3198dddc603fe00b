/*
 * Builds an error handler that ignores the Throwable and publishes the info message as a common
 * popup error.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * The executor receiver provides publishPopup to the returned lambda.
 */
internal fun NfcWriterExecutor.updateMifareDataForSectorErrorHandler(): suspend (
    Throwable,
    ErrorMessage.InfoErrorMessage,
) -> Unit = { _, error ->
    publishPopup(error.toCommonPopupError())
}
