/*
 * Handles a failed trip-info load by first switching loading off, then passing the error to the
 * shared processFail helper with the executor's app state, event handler and IO dispatcher. The
 * helper reports an error state through one of two callbacks, and each dispatches UpdateErrorState
 * to the store.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import me.aartikov.replica.common.LoadingError

import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

internal class TripInfoObserverFailureProcessor(
    private val executor: BuyQrCodeTicketExecutor,
    private val loadingError: LoadingError
) {

    suspend fun process() {
        executor.dispatch(BuyQrCodeTicketStore.Result.UpdateLoading(false))
        executor.errorHandler.processFail(
            source = executor.appStateSource,
            appEventsHandler = executor.appEventsHandler,
            exception = loadingError.exception,
            context = executor.ioDispatcher,
            failHandler = { errorState ->
                executor.dispatch(BuyQrCodeTicketStore.Result.UpdateErrorState(errorState, false))
            },
            recoveryHandler = { errorState, isSpecError ->
                executor.dispatch(BuyQrCodeTicketStore.Result.UpdateErrorState(errorState, isSpecError))
            }
        )
    }
}
