/*
 * Exposes a provider so callers outside the dependency graph can obtain TicketsBinder instances.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<TicketsBinder>
}
