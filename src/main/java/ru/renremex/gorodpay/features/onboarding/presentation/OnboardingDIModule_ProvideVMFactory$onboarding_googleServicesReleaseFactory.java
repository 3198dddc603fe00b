/*
 * Produces a ViewModelFactory typed to OnboardingBinder by delegating to the provide method of
 * OnboardingDIModule. Unlike the other factories here, it forwards the binder Provider itself
 * rather than a resolved binder.
 */
package ru.renremex.gorodpay.features.onboarding.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDIModule_ProvideVMFactory$onboarding_googleServicesReleaseFactory implements Factory<ViewModelFactory<OnboardingBinder>> {
  private final Provider<OnboardingBinder> binderProvider;

  public OnboardingDIModule_ProvideVMFactory$onboarding_googleServicesReleaseFactory(
      Provider<OnboardingBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<OnboardingBinder> get() {
    // No OnboardingBinder is built while this runs. When and how often one is obtained depends on
    // what the module does with the provider, and the result is then checked for null.
    return provideVMFactory$onboarding_googleServicesRelease(binderProvider);
  }

  public static OnboardingDIModule_ProvideVMFactory$onboarding_googleServicesReleaseFactory create(
      Provider<OnboardingBinder> binderProvider) {
    return new OnboardingDIModule_ProvideVMFactory$onboarding_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<OnboardingBinder> provideVMFactory$onboarding_googleServicesRelease(
      Provider<OnboardingBinder> binderProvider) {
    return Preconditions.checkNotNullFromProvides(OnboardingDIModule.INSTANCE.provideVMFactory$onboarding_googleServicesRelease(binderProvider));
  }
}
