/*
 * Sends an info error either to a transient popup label or into store state as a global empty
 * error, chosen by a flag.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun SettingsExecutor.getUserSettingsError(
    error: Throwable,
    message: ErrorMessage.InfoErrorMessage,
    isErrorDialogsOnly: Boolean
) {
    // When true, the error shows only as a popup and state stays unchanged; otherwise
    // UpdateErrorState goes to the reducer and stays in state until replaced.
    if (isErrorDialogsOnly) {
        publish(label = SettingsStore.Label.ShowPopup(model = message.toCommonPopupError()))
    } else {
        dispatch(
            result = SettingsStore.Result.UpdateErrorState(
                state = message.toCommonGlobalEmptyErrorState()
            )
        )
    }
}
