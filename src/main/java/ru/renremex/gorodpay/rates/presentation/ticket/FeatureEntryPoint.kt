/*
 * Exposes a Provider that yields TicketDetailsBinder instances on request.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<TicketDetailsBinder>
}
