/*
 * Gives code outside the feature a Provider that supplies TrainTicketBinder instances.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<TrainTicketBinder>
}
