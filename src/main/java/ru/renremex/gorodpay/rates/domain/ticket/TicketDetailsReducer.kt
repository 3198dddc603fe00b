/*
 * Folds each store Result into a new State copy; every branch changes only the fields its result
 * carries, except the activation-date branch, which also recomputes the privilege price and resets
 * the date widget.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.coreui.state.WidgetState

internal class TicketDetailsReducer :
    Reducer<TicketDetailsStore.State, TicketDetailsStore.Result> {

    override fun TicketDetailsStore.State.reduce(result: TicketDetailsStore.Result): TicketDetailsStore.State =
        when (result) {
            is TicketDetailsStore.Result.UpdateActivationDate -> {
                // The price comes from the entry at the chosen index; for a non-privilege ticket,
                // missing data or an out-of-range index it is null, so index 3 with three entries
                // gives null.
                val privilegePrice = if (ticket.isPrivilegeTicket) {
                    ticket.privilegeActivationData?.getOrNull(result.index)?.price
                } else {
                    null
                }
                copy(
                    privilegeActivationPrice = privilegePrice,
                    selectedActivationDateIndex = result.index,
                    activationDateViewState = WidgetState.NORMAL
                )
            }
            is TicketDetailsStore.Result.UpdateActionButtonState ->
                copy(actionButtonState = result.state)
            is TicketDetailsStore.Result.UpdatePaymentData ->
                copy(paymentData = result.paymentData)
            is TicketDetailsStore.Result.UpdateWidgetState ->
                copy(activationDateViewState = result.activationDateViewState)
            is TicketDetailsStore.Result.UpdateScreenState -> copy(screenState = result.state)
        }

}
