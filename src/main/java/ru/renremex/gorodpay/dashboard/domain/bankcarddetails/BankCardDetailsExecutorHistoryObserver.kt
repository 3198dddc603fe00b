/*
 * Handles a failed history load for the bank card details executor. It first sets the screen to
 * DATA_LOADED so no loading state stays on. It then passes the exception to processFail, which
 * publishes a ShowError label as its fallback or, for info errors, calls the private handler
 * below.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState

internal suspend fun BankCardDetailsExecutor.registerHistoryObserverLoadingFailure(
    loadingError: LoadingError
) {
    // Error
    dispatch(BankCardDetailsStore.Result.UpdateScreenState(BankCardDetailsScreenState.DATA_LOADED))
    processFail(
        errorHandler = errorHandler,
        appStateSource = appStateSource,
        appEventsHandler = appEventsHandler,
        throwable = loadingError.exception,
        ioDispatcher = ioDispatcher,
        onLogout = { HistoryLogout(this)(it) },
        onMessage = { e, message -> registerHistoryObserverInfoError(e, message) },
    )
}

private suspend fun BankCardDetailsExecutor.registerHistoryObserverInfoError(
    e: Throwable,
    message: ErrorMessage.InfoErrorMessage
) {
    // Info errors are kept in State as the empty-list error view.
    dispatch(
        BankCardDetailsStore.Result.UpdateEmptyErrorState(
            emptyState = message.toCommonLocalListEmptyErrorState()
        )
    )
}
