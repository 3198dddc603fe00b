/*
 * Builds OnboardingBinder from a FeaturesMediator, an OnboardingStore and a DispatchersProvider.
 * get resolves all three providers and passes the values to newInstance, the single place the
 * constructor is called. The store it receives is the same type that the domain module's store
 * provider produces, which links the presentation layer to the domain store.
 */
package ru.renremex.gorodpay.features.onboarding.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class OnboardingBinder_Factory implements Factory<OnboardingBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<OnboardingStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public OnboardingBinder_Factory(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<OnboardingStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OnboardingBinder get() {
    // Resolves the mediator, then the store, then the dispatchers on each call, and passes them
    // straight to the constructor.
    return newInstance(featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static OnboardingBinder_Factory create(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<OnboardingStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new OnboardingBinder_Factory(featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * The parameter order matches the constructor, and get depends on these positions lining up.
   */
  public static OnboardingBinder newInstance(FeaturesMediator featuresMediator,
      OnboardingStore store, DispatchersProvider dispatchersProvider) {
    return new OnboardingBinder(featuresMediator, store, dispatchersProvider);
  }
}
