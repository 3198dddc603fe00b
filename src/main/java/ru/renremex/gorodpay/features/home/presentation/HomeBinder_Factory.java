/*
 * Builds HomeBinder instances that bring together an AppRouter, a FeaturesMediator, a HomeStore
 * and a DispatchersProvider. get pulls one value from each provider at call time and passes them
 * to newInstance in constructor order. newInstance can also be called directly with ready
 * dependencies, and every call creates a new binder.
 */
package ru.renremex.gorodpay.features.home.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.home.domain.HomeStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class HomeBinder_Factory implements Factory<HomeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * The store is fetched on every get, so two binders share a store only if this provider returns
   * the same instance.
   */
  private final Provider<HomeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public HomeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<HomeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomeBinder get() {
    // Order must match the HomeBinder constructor: router, features mediator, store, dispatchers.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static HomeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<HomeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new HomeBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static HomeBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      HomeStore store, DispatchersProvider dispatchersProvider) {
    return new HomeBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
