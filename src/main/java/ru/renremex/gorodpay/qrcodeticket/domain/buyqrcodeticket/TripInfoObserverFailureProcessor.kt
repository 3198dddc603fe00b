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
        processFail(
            errorHandler = executor.errorHandler,
            appStateSource = executor.appStateSource,
            appEventsHandler = executor.appEventsHandler,
            throwable = loadingError.exception,
            ioDispatcher = executor.ioDispatcher,
            onLogout = { phone ->
                RegisterTripInfoObserverLogout(executor).invoke(phone)
            },
            onMessage = { error, message ->
                RegisterTripInfoObserverErrorHandler(executor).invoke(error, message)
            }
        )
    }
}
