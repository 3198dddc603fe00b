/*
 * Builds a RatesBinder from four providers: router, features mediator, RatesStore and dispatchers.
 * Each call to get() pulls one value from every provider and passes them to newInstance, which
 * calls the constructor. create() is a static alias for the constructor, and newInstance serves
 * callers that already hold the four values.
 */
package ru.renremex.gorodpay.rates.presentation.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.rates.domain.main.RatesStore;

public final class RatesBinder_Factory implements Factory<RatesBinder> {
  /**
   * Providers are stored rather than values, so every get() asks them again. Whether the result is
   * a fresh object or a shared one depends on the scope each binding has.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<RatesStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RatesBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RatesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RatesBinder get() {
    // The argument order must match newInstance's parameters: router, mediator, store, then
    // dispatchers.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RatesBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RatesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RatesBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Bypasses the providers entirely and builds one binder from values the caller already holds.
   */
  public static RatesBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      RatesStore store, DispatchersProvider dispatchersProvider) {
    return new RatesBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
