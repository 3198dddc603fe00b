/*
 * Reports a failed payments load in one of two ways, chosen by the caller's flag.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Label
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Result

internal suspend fun TransportCardDetailsExecutor.loadPaymentsError(
    isErrorDialogsOnly: Boolean,
    error: Throwable, message: ErrorMessage.InfoErrorMessage
) {
    // When only dialogs are wanted, the state stays as it is and the failure appears as a one-off
    // ShowPopup label.
    if (isErrorDialogsOnly) {
        publish(Label.ShowPopup(model = message.toCommonPopupError()))
    } else {
        // Otherwise the failure goes into the state as PaymentsLoadingFailed, with an empty-list
        // error state built from the same message.
        dispatch(
            Result.PaymentsLoadingFailed(
                transportCardPaymentsEmptyState = message.toCommonLocalListEmptyErrorState()
            )
        )
    }
}
