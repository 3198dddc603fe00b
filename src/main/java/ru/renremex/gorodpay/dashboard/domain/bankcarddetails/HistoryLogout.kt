/*
 * Publishes a Logout label with the given error description through the executor, the same steps
 * as RenameCardLogout.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

internal class HistoryLogout(
    private val executor: BankCardDetailsExecutor,
) {
    suspend operator fun invoke(
        errorDescription: String?
    ) {
        executor.publish(
            BankCardDetailsStore.Label.Logout(
                errorDescription
            )
        )
    }
}
