/*
 * Applies each store Result to the screen State as an immutable copy that replaces exactly one
 * field and leaves the rest untouched. It is the reducer passed to the store built in
 * QrCodeTicketDetailsStoreFactory.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.Result
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.State

internal class QrCodeTicketDetailsReducer :
    Reducer<State, Result> {
    /**
     * The when is exhaustive over Result, so a new Result subtype will not compile until it gets a
     * branch here.
     */
    override fun State.reduce(result: Result): State =
        when (result) {
            is Result.UpdateScreenState -> `copy`(
                screenState = result.state
            )
            is Result.UpdateErrorState -> `copy`(
                errorState = result.state
            )
            is Result.UpdateTicketInfo -> `copy`(
                ticketDetails = result.ticket
            )
            is Result.UpdateReceiptEnabled -> `copy`(
                isReceiptEnabled = result.isEnabled
            )
            is Result.UpdateReceiptLoading -> `copy`(
                isReceiptLoading = result.isLoading
            )
        }
}
