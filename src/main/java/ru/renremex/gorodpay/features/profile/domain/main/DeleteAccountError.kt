/*
 * Converts the info error message into a common popup error and publishes it as a one-off
 * ShowPopup label.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun SettingsExecutor.deleteAccountError(
    error: Throwable,
    message: ErrorMessage.InfoErrorMessage
) {
    publish(label = SettingsStore.Label.ShowPopup(model = message.toCommonPopupError()))
}
