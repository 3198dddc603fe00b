/*
 * A callable wrapper that suspends until the shared executor has loaded the bank card details.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import kotlinx.coroutines.CoroutineScope

internal class BankCardDetailsLoader(
    private val executor: BankCardDetailsExecutor
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        executor.getBankCardDetails()
    }
}
