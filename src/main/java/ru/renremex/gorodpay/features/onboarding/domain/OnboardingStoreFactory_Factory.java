/*
 * Creates OnboardingStoreFactory from an MVIKotlin StoreFactory and an OnboardingExecutor. get
 * resolves both providers and passes them to newInstance, the single place the constructor is
 * called.
 */
package ru.renremex.gorodpay.features.onboarding.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingStoreFactory_Factory implements Factory<OnboardingStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<OnboardingExecutor> executorProvider;

  public OnboardingStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<OnboardingExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public OnboardingStoreFactory get() {
    // The executor is fetched from its provider on every call, so each OnboardingStoreFactory
    // built here receives whatever executor that provider returns at that moment.
    return newInstance(storeFactoryProvider.get(), executorProvider.get());
  }

  public static OnboardingStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<OnboardingExecutor> executorProvider) {
    return new OnboardingStoreFactory_Factory(storeFactoryProvider, executorProvider);
  }

  public static OnboardingStoreFactory newInstance(StoreFactory storeFactory,
      OnboardingExecutor executor) {
    return new OnboardingStoreFactory(storeFactory, executor);
  }
}
