/*
 * Gives outside code a provider that creates RouteBinder instances on demand.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<RouteBinder>
}
