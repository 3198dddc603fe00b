/*
 * Reports a failed settings switch by publishing a ShowPopup label through the shared
 * SettingsExecutor.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class SwitchSettingErrorHandler(private val executor: SettingsExecutor) {
    /**
     * Only the message shapes the popup; the throwable is never read.
     */
    suspend operator fun invoke(error: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(SettingsStore.Label.ShowPopup(message.toCommonPopupError()))
    }
}
