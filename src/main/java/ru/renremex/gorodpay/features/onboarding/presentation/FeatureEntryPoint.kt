/*
 * Exposes a provider of onboarding binders from the feature component, so the fragment can read it
 * through Hilt entry points.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<OnboardingBinder>
}
