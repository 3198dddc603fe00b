/*
 * Maps a trip info loading failure to an error state dispatched to the store. It reads the current
 * tid input type from executor state, classifies the throwable, and picks one of three
 * UpdateErrorState results.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.isQrArgumentException
import ru.renremex.gorodpay.coreui.utils.errorutils.isTidNotFoundException
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInputType

/**
 * Обрабатывает ошибку получения данных о поездке:
 * - при TID ошибке в ручном режиме — стейт ошибки для ручного ввода
 * - при TID ошибке в qr-режиме — стейт ошибки для qr-кода
 * - во всех остальных случаях — общий глобальный пустой стейт
 */
internal class RegisterTripInfoObserverErrorHandler(
    private val executor: BuyQrCodeTicketExecutor,
) {

    suspend operator fun invoke(
        e: Throwable?,
        message: ErrorMessage.InfoErrorMessage,
    ) {
        // Read from the current state when the error arrives, so the branch follows the mode
        // active at failure time.
        val inputType = executor.getState().tidInfo.inputType
        // Both exception kinds count as a tid error; any other throwable goes to the else branch.
        val isTidError = e?.isQrArgumentException == true || e?.isTidNotFoundException == true

        when {
            // Both tid branches pass true as the flag, while the generic branch passes false.
            isTidError && inputType == TidInputType.ManualInput -> {
                executor.dispatch(
                    BuyQrCodeTicketStore.Result.UpdateErrorState(
                        getQrArgumentExceptionForManual(),
                        true
                    )
                )
            }

            // A tid error with any input type other than these two also falls through to the
            // generic state.
            isTidError && inputType == TidInputType.RawQr -> {
                executor.dispatch(
                    BuyQrCodeTicketStore.Result.UpdateErrorState(
                        getQrArgumentExceptionForRawQr(),
                        true
                    )
                )
            }

            else -> {
                // Only this branch builds its state from message; the tid branches use fixed
                // qrArgumentException states.
                executor.dispatch(
                    BuyQrCodeTicketStore.Result.UpdateErrorState(
                        message.toCommonGlobalEmptyErrorState(),
                        false
                    )
                )
            }
        }
    }
}
