/*
 * Applies each executor Result to the store State by returning a changed copy, so the old State is
 * never mutated. The when is used as the return value, so it must stay exhaustive over Result, and
 * each new result type needs a branch here.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

class BankCardDetailsReducer : Reducer<BankCardDetailsStore.State, BankCardDetailsStore.Result> {
    /**
     * UpdateCardName wraps the plain text in ResourceString.Raw. UpdateRides also clears
     * emptyState, so a successful rides load hides an earlier empty or error view.
     */
    override fun BankCardDetailsStore.State.reduce(result: BankCardDetailsStore.Result) =
        when (result) {
            is BankCardDetailsStore.Result.UpdateCardName -> copy(bankCard = bankCard.copy(name = ResourceString.Raw(result.name)))
            is BankCardDetailsStore.Result.UpdateBankCardDetails -> {
                // A full card update also refreshes debt, summary and tickets from the same card,
                // so those fields never lag behind bankCard after this result.
                copy(bankCard = result.bankCard, debt = result.bankCard.debt,
                    monthSummary = result.bankCard.summary, ticketSummary = result.bankCard.tickets)
            }
            is BankCardDetailsStore.Result.UpdateRides -> copy(rides = result.items, ridesEmptyState = null)
            is BankCardDetailsStore.Result.UpdateDiscounts -> copy(discounts = result.items)
            is BankCardDetailsStore.Result.UpdateDiscountStates -> copy(discountStates = result.states)
            is BankCardDetailsStore.Result.UpdateDiscountState -> {
                // The map is copied before the change so the previous State keeps its own map. An
                // existing id is overwritten, and a new id is added.
                val discountStates = this.discountStates.toMutableMap()
                discountStates[result.id] = result.state
                copy(discountStates = discountStates)
            }
            is BankCardDetailsStore.Result.UpdateTicketReadyToCheckSolvency -> copy(isTicketReadyToCheckSolvency = result.isReady)
            is BankCardDetailsStore.Result.UpdateAvailablePrepaidTicketsState -> copy(isPrepaidTicketsAvailable = result.isAvailable)
            is BankCardDetailsStore.Result.UpdatePrepaidTicketId -> copy(prepaidTicketId = result.prepaidTicketId)
            is BankCardDetailsStore.Result.UpdateFilterState -> copy(filterState = result.filterState)
            is BankCardDetailsStore.Result.UpdateEmptyErrorState -> copy(ridesEmptyState = result.emptyState)
            is BankCardDetailsStore.Result.UpdateScreenState -> copy(screenState = result.screenState)
        }
}
