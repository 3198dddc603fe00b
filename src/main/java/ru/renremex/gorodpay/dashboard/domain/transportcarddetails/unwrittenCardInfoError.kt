/*
 * Converts the info error message into a common popup command and publishes it as a ShowPopup
 * label, leaving the state unchanged.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Label

internal suspend fun TransportCardDetailsExecutor.unwrittenCardInfoError(
    error: Throwable,
    message: ErrorMessage.InfoErrorMessage
) = publish(Label.ShowPopup(model = message.toCommonPopupError()))
