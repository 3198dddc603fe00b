/*
 * Creates the onboarding component that the fragment queries for its binder entry point.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import ru.renremex.gorodpay.features.onboarding.domain.OnboardingComponent

interface OnboardingComponentBuilder {
    fun build(): OnboardingComponent
}
