/*
 * Exposes a provider that supplies BankCardDetailsBinder instances on demand.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

import javax.inject.Provider

internal interface FeatureEntryPoint {

    val binder: Provider<BankCardDetailsBinder>
}
