/*
 * Supplies a Provider that yields ConfirmPurchaseBinder instances on request.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<ConfirmPurchaseBinder>
}
