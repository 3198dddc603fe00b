/*
 * Builds RoutingMapBinder instances for Dagger from four providers: router, features mediator,
 * RoutingMapStore and dispatchers. create stores the providers, get pulls one value from each and
 * passes them to newInstance, which calls the constructor with the arguments in that order. Apart
 * from the providers the class holds no state and caches nothing.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class RoutingMapBinder_Factory implements Factory<RoutingMapBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<RoutingMapStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RoutingMapBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RoutingMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutingMapBinder get() {
    // Each provider is asked again on every call, so every get yields a new RoutingMapBinder;
    // whether its dependencies are shared depends on how their providers are scoped.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RoutingMapBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RoutingMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutingMapBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder directly from dependencies a caller already holds, skipping the providers.
   */
  public static RoutingMapBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      RoutingMapStore store, DispatchersProvider dispatchers) {
    return new RoutingMapBinder(router, featuresMediator, store, dispatchers);
  }
}
