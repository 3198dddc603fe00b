/*
 * Builds a ShowPopup label from an info error message and sends it out through the favorites
 * executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

class AddSearchResultErrorPopup(
    private val executor: FavoritesExecutor,
) {
    /**
     * The popup shown is the one toCommonPopupError derives from the message.
     */
    suspend operator fun invoke(e: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(
            FavoritesStore.Label.ShowPopup(message.toCommonPopupError())
        )
    }
}
