/*
 * Publishes a Logout label from the executor, carrying the given message unchanged.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

internal suspend fun ExtendedReplenishExecutor.loadPaymentTypesLogout(message: String) =
    publish(ExtendedReplenishStore.Label.Logout(message))
