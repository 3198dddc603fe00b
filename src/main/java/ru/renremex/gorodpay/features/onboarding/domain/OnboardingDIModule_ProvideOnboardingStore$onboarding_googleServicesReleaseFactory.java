/*
 * Supplies the OnboardingStore by taking an OnboardingStoreFactory from its provider and passing
 * it to the provide method of OnboardingDIModule. The instance path through get and the static
 * path share one helper, so both apply the same non-null check to the result.
 */
package ru.renremex.gorodpay.features.onboarding.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDIModule_ProvideOnboardingStore$onboarding_googleServicesReleaseFactory implements Factory<OnboardingStore> {
  private final Provider<OnboardingStoreFactory> factoryProvider;

  public OnboardingDIModule_ProvideOnboardingStore$onboarding_googleServicesReleaseFactory(
      Provider<OnboardingStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OnboardingStore get() {
    return provideOnboardingStore$onboarding_googleServicesRelease(factoryProvider.get());
  }

  public static OnboardingDIModule_ProvideOnboardingStore$onboarding_googleServicesReleaseFactory create(
      Provider<OnboardingStoreFactory> factoryProvider) {
    return new OnboardingDIModule_ProvideOnboardingStore$onboarding_googleServicesReleaseFactory(factoryProvider);
  }

  public static OnboardingStore provideOnboardingStore$onboarding_googleServicesRelease(
      OnboardingStoreFactory factory) {
    // checkNotNullFromProvides throws instead of returning null, so a null store from the module
    // fails here rather than later, where the store is used.
    return Preconditions.checkNotNullFromProvides(OnboardingDIModule.INSTANCE.provideOnboardingStore$onboarding_googleServicesRelease(factory));
  }
}
