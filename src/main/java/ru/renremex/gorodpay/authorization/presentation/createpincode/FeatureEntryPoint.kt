/*
 * Exposes a provider of the PIN-creation screen's binder.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<CreatePinCodeBinder>
}
