/*
 * A callable wrapper that suspends while the executor's getDiscountsInfo runs.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import kotlinx.coroutines.CoroutineScope

internal class ContentLoader(
    private val executor: BankCardDetailsExecutor
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        executor.getDiscountsInfo()
    }
}
