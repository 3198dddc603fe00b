/*
 * Reports a failed text-button action by publishing a ShowPopup label through the shared
 * SettingsExecutor.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class TextButtonErrorHandler(
    private val executor: SettingsExecutor,
) {
    /**
     * Only the message is converted into the popup; the exception is never read.
     */
    suspend operator fun invoke(exception: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(SettingsStore.Label.ShowPopup(message.toCommonPopupError()))
    }
}
