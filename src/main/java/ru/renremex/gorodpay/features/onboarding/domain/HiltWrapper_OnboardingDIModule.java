/*
 * Pulls the bindings of OnboardingDIModule into Hilt by including that module unchanged.
 */
package ru.renremex.gorodpay.features.onboarding.domain;

@dagger.Module(
    includes = OnboardingDIModule.class
)
public final class HiltWrapper_OnboardingDIModule {
}
