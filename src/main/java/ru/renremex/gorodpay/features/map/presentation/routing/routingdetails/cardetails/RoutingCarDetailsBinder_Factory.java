/*
 * Builds RoutingCarDetailsBinder objects for injection. It holds providers for the router, the
 * car-details store and the dispatchers, and each get() pulls one value from each provider and
 * passes them to the binder's constructor. create builds the factory from the three providers, and
 * newInstance lets a binder be built from plain values.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class RoutingCarDetailsBinder_Factory implements Factory<RoutingCarDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<RoutingCarDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RoutingCarDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<RoutingCarDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutingCarDetailsBinder get() {
    // Every call asks each provider again, so whether binders share a router, store or dispatchers
    // depends on how those providers are bound, not on this factory.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RoutingCarDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<RoutingCarDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutingCarDetailsBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the RoutingCarDetailsBinder constructor: router, store, dispatchers.
   */
  public static RoutingCarDetailsBinder newInstance(AppRouter router,
      RoutingCarDetailsStore store, DispatchersProvider dispatchersProvider) {
    return new RoutingCarDetailsBinder(router, store, dispatchersProvider);
  }
}
