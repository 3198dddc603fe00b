/*
 * Shows a failure to add a favorite route as a popup: the Throwable is ignored, and only the info
 * message is converted and published as a ShowPopup label.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class AddFavoriteRoutePopup(private val executor: TrainTicketExecutor) {

    suspend operator fun invoke(error: Throwable, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(TrainTicketStore.Label.ShowPopup(message.toCommonPopupError()))
    }
}
