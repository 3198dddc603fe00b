/*
 * Suspend callback that wraps the received message, unchanged, in a Logout label and publishes it
 * through the executor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

/**
 * Publishes a logout label with the received message.
 */
internal class GetUnwrittenNfcPaymentLogout(
    private val executor: TransportCardReplenishExecutor
) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(
            TransportCardReplenishStore.Label.Logout(message)
        )
    }
}
