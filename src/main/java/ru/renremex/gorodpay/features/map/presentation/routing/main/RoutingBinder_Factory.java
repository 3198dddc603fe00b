/*
 * Builds RoutingBinder instances for Dagger from four providers: router, features mediator, store
 * and dispatchers. The static create stores the providers, get takes one value from each and
 * passes them to newInstance, which calls the constructor in that same argument order. The class
 * keeps no state beyond the four providers.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class RoutingBinder_Factory implements Factory<RoutingBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<RoutingStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RoutingBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RoutingStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutingBinder get() {
    // Every call asks each provider again, so every get returns a new RoutingBinder; whether the
    // four dependencies are shared between binders depends on how their providers are scoped.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RoutingBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RoutingStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutingBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a binder without going through
   * providers.
   */
  public static RoutingBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      RoutingStore store, DispatchersProvider dispatchers) {
    return new RoutingBinder(router, featuresMediator, store, dispatchers);
  }
}
