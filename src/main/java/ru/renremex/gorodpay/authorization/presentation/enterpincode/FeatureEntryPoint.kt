/*
 * Lets the fragment get a binder provider from its built component.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import dagger.hilt.EntryPoint
import javax.inject.Provider

@EntryPoint
internal interface FeatureEntryPoint {
    val binder: Provider<EnterPinCodeBinder>
}
