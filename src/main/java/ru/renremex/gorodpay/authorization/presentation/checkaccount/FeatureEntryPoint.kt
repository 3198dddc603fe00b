/*
 * Lets the fragment take a binder provider from the built feature component.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import javax.inject.Provider

internal interface FeatureEntryPoint {

    val binder: Provider<CheckAccountBinder>
}
