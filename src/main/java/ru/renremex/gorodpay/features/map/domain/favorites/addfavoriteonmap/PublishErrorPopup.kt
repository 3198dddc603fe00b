/*
 * Wraps an info error message as a common popup error and publishes it as a ShowPopup label. The
 * reducer handles only results, so State stays unchanged.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal suspend fun AddFavoriteOnMapExecutor.publishErrorPopup(message: ErrorMessage.InfoErrorMessage) {
    publish(
        AddFavoriteOnMapStore.Label.ShowPopup(
            message.toCommonPopupError()
        )
    )
}
