/*
 * A callable wrapper that suspends until the shared executor finishes getAvailablePrepaidTickets.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import kotlinx.coroutines.CoroutineScope

internal class AvailablePrepaidTicketsLoader(
    private val executor: BankCardDetailsExecutor
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        executor.getAvailablePrepaidTickets()
    }
}
