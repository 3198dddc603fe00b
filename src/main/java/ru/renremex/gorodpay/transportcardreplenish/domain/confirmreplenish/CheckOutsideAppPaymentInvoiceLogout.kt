/*
 * Turns a plain message string into a Logout label on the executor, a one-off event that leaves
 * store state unchanged.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

/** Publishes a logout label with the given message. */
internal class CheckOutsideAppPaymentInvoiceLogout(
    private val executor: ConfirmReplenishExecutor
) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(ConfirmReplenishStore.Label.Logout(message))
    }
}
