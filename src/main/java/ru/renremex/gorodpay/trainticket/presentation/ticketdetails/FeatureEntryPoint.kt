/*
 * Exposes a Provider through which code outside the injection graph obtains TicketDetailsBinder
 * instances.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<TicketDetailsBinder>
}
