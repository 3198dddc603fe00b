/*
 * Routes card-loading failures to one of two displays fixed at construction: a popup published as
 * a label, or a global empty error state dispatched as a result.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * Класс, обрабатывающий исключения, которые могут произойти при загрузке карт.
 * @param isErrorDialogOnly признак, показывать ли ошибку в диалоге (true), или выставлять пустое
 * состояние ошибки (false)
 */
internal class LoadCardsErrorHandler(
    private val isErrorDialogOnly: Boolean,
    private val executor: DashboardExecutor,
) {
    suspend operator fun invoke(exception: Throwable, errorMessage: ErrorMessage.InfoErrorMessage) =
        if (isErrorDialogOnly) {
            // When isErrorDialogOnly is true, the message becomes a popup error published as a
            // label, and no result reaches the store.
            executor.publish(DashboardStore.Label.ShowPopup(errorMessage.toCommonPopupError()))
        } else {
            // Otherwise the message becomes a global empty error state and is dispatched to the
            // store as a result.
            executor.dispatch(
                DashboardStore.Result.UpdateEmptyState(errorMessage.toCommonGlobalEmptyErrorState())
            )
        }
}
