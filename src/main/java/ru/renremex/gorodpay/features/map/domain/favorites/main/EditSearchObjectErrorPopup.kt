/*
 * Wraps the converted info error message in a ShowPopup label and publishes it through the
 * favorites executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

class EditSearchObjectErrorPopup(
    private val executor: FavoritesExecutor,
) {
    /**
     * The label's popup is what toCommonPopupError returns for this message.
     */
    suspend operator fun invoke(e: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(
            FavoritesStore.Label.ShowPopup(message.toCommonPopupError())
        )
    }
}
