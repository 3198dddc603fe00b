/*
 * Converts an info error message into the common global empty error state. It dispatches that
 * state as an UpdateErrorState result, which the reducer stores in errorState.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState

internal suspend fun AddFavoriteOnMapExecutor.dispatchErrorStateUpdate(message: ErrorMessage.InfoErrorMessage) {
    dispatch(
        AddFavoriteOnMapStore.Result.UpdateErrorState(
            message.toCommonGlobalEmptyErrorState()
        )
    )
}
