/*
 * Gives callers outside the feature a provider of the about screen binder.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<AboutBinder>
}
