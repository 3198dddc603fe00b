/*
 * Exposes a Dagger Provider of SearchBinder for obtaining the search binder.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<SearchBinder>
}
