/*
 * Exposes the StopListBinder as a Provider, so callers obtain it on demand.
 */
package ru.renremex.gorodpay.stoplist.presentation

import javax.inject.Provider

internal interface FeatureEntryPoint {

    fun getBinder(): Provider<StopListBinder>
}
