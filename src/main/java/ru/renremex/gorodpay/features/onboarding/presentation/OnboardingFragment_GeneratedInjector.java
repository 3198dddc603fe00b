/*
 * Declares the single call that injects dependencies into an OnboardingFragment.
 */
package ru.renremex.gorodpay.features.onboarding.presentation;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
