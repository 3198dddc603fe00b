/*
 * Reducer for the NSPK store. Each Result replaces exactly one State field through copy and leaves
 * every other field as it was.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkStore.Result

internal class BuyQrCodeTicketNspkReducer : Reducer<BuyQrCodeTicketNspkStore.State, Result> {

    /**
     * The when is an expression without else, so a new Result type fails to compile until it gets
     * a branch here.
     */
    override fun BuyQrCodeTicketNspkStore.State.reduce(result: Result): BuyQrCodeTicketNspkStore.State =
        when (result) {
            is Result.UpdateErrorState -> copy(errorState = result.state)
            is Result.UpdateInvoiceId -> copy(invoiceId = result.invoiceId)
            is Result.UpdateRequestCount -> copy(requestCount = result.count)
            is Result.UpdateNspkUrlOpened -> copy(isNspkUrlOpen = result.isOpened)
        }
}
