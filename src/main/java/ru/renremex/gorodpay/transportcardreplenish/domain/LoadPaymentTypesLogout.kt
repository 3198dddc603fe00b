/*
 * Publishes the received message unchanged as a Logout label through the shared executor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

internal class LoadPaymentTypesLogout(
    private val executor: TransportCardReplenishExecutor
) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(TransportCardReplenishStore.Label.Logout(message))
    }
}
