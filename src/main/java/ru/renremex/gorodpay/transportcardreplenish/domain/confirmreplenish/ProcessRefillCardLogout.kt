/*
 * Turns a plain message string into a Logout label on the executor, with the same behaviour as the
 * invoice-check logout handler.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

/** Publishes a logout label with the given message. */
internal class ProcessRefillCardLogout(
    private val executor: ConfirmReplenishExecutor
) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(ConfirmReplenishStore.Label.Logout(message))
    }
}
