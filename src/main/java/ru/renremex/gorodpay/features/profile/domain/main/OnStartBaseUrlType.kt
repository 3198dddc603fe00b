/*
 * Dispatches the given base URL type as a result so that it is stored in state.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType

internal suspend fun SettingsExecutor.onStartBaseUrlType(baseUrlType: BaseUrlType) {
    dispatch(SettingsStore.Result.UpdateBaseUrlType(baseUrlType))
}
