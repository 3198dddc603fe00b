/*
 * Maps an info error message to a common popup error and publishes it as a ShowPopup label via the
 * executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

class DeleteObjectErrorPopup(
    private val executor: FavoritesExecutor,
) {
    /**
     * The popup content comes only from the message's conversion.
     */
    suspend operator fun invoke(e: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(
            FavoritesStore.Label.ShowPopup(message.toCommonPopupError())
        )
    }
}
