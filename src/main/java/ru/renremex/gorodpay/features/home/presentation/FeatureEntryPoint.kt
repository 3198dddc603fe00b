/*
 * Lets HomeFragment pull a HomeBinder provider out of a built component.
 */
package ru.renremex.gorodpay.features.home.presentation

import javax.inject.Provider

// Entry point for feature screen to get its dependencies
interface FeatureEntryPoint {
    val binder: Provider<HomeBinder>
}
