/*
 * Publishes a Logout label carrying the given error description through the shared executor and
 * does nothing else.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

internal class RenameCardLogout(
    private val executor: BankCardDetailsExecutor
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
