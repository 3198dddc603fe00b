/*
 * Starts up to three loads in parallel in the caller's scope and returns once every started load
 * has finished. Card details load only when the constructor flag is set. Prepaid tickets and
 * discount info depend on the card's status and whether it is local, both read from the executor's
 * state.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus

internal class BankCardDetailsInfoLoader(
    private val loadBankCardDetails: Boolean,
    private val executor: BankCardDetailsExecutor
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // Start the loads concurrently, then wait for each of them
        val bankCardDetailsDeferred = if (loadBankCardDetails) {
            scope.async {
                executor.getBankCardDetails()
            }
        } else {
            null
        }
        val availablePrepaidTicketsDeferred =
            when (executor.getState().bankCard.cardInfo.status) {
                BankCardFlowStatus.IN_PROCESS -> null
                else -> {
                    scope.async {
                        executor.getAvailablePrepaidTickets()
                    }
                }
            }
        // Discounts need both conditions to hold, so a local card, or any card whose status is
        // IN_PROCESS, skips this load.
        val contentDeferred =
            if (!executor.getState().bankCard.isLocalCard &&
                executor.getState().bankCard.cardInfo.status != BankCardFlowStatus.IN_PROCESS) {
                scope.async {
                    executor.getDiscountsInfo()
                }
            }
            else {
                null
            }
        // A null value means that load was skipped.
        bankCardDetailsDeferred?.await()
        availablePrepaidTicketsDeferred?.await()
        contentDeferred?.await()
    }
}
