/*
 * Shows an info error as a popup by converting the message to a common popup error and publishing
 * it as a ShowPopup label.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class ShowPopupErrorHandler(private val executor: FavoritesExecutor) {

    suspend operator fun invoke(
        err: Throwable,
        errorMessage: ErrorMessage.InfoErrorMessage,
    ) {
        executor.publish(FavoritesStore.Label.ShowPopup(errorMessage.toCommonPopupError()))
    }

}
