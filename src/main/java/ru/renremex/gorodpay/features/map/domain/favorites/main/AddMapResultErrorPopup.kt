/*
 * Converts an info error message into a ShowPopup label and publishes it through the favorites
 * executor for the favorites store.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

class AddMapResultErrorPopup(
    private val executor: FavoritesExecutor,
) {
    /**
     * The popup content is whatever toCommonPopupError builds from the message.
     */
    suspend operator fun invoke(e: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(
            FavoritesStore.Label.ShowPopup(message.toCommonPopupError())
        )
    }
}
