/*
 * Forwards the given login data unchanged to the executor as a Logout label; no state is read or
 * changed.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

internal class LoadTariffLogoutLabel(
    private val executor: TransportCardReplenishExecutor
) {

    suspend operator fun invoke(loginData: String) {
        executor.publish(
            TransportCardReplenishStore.Label.Logout(loginData)
        )
    }
}
