/*
 * Fills the componentBuilder field of OnboardingFragment from a provider when Hilt injects the
 * fragment. injectMembers resolves the builder and delegates to the static setter, which can also
 * be called directly with a builder that is already built.
 */
package ru.renremex.gorodpay.features.onboarding.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<OnboardingComponentBuilder> componentBuilderProvider;

  public OnboardingFragment_MembersInjector(
      Provider<OnboardingComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<OnboardingComponentBuilder> componentBuilderProvider) {
    return new OnboardingFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(OnboardingFragment instance,
      OnboardingComponentBuilder componentBuilder) {
    // Because the field is assigned directly, componentBuilder cannot be private, and it stays
    // unset until injection has run.
    instance.componentBuilder = componentBuilder;
  }
}
