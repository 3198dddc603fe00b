/*
 * Suspend callback publishing the given message as a Logout label via the executor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

internal class LoadTariffLogout(
    private val executor: TransportCardReplenishExecutor
) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        executor.publish(TransportCardReplenishStore.Label.Logout(message))
    }
}
