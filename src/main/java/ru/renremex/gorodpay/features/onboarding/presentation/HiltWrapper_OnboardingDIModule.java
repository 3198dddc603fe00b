/*
 * Pulls the bindings of the presentation-layer OnboardingDIModule into Hilt by including it.
 */
package ru.renremex.gorodpay.features.onboarding.presentation;

@dagger.Module(
    includes = OnboardingDIModule.class
)
public final class HiltWrapper_OnboardingDIModule {
}
