/*
 * Gives callers a Provider that supplies the feature's BuyTicketBinder.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<BuyTicketBinder>
}
