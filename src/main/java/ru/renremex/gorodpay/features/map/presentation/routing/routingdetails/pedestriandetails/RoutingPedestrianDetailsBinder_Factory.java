/*
 * Builds a RoutingPedestrianDetailsBinder for Dagger from three providers: the app router, the
 * pedestrian details store and the dispatchers provider. get() resolves every provider again on
 * each call and passes the values to newInstance. newInstance is the only place that calls the
 * binder constructor, so every get() call produces a new binder object.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class RoutingPedestrianDetailsBinder_Factory implements Factory<RoutingPedestrianDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<RoutingPedestrianDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RoutingPedestrianDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<RoutingPedestrianDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutingPedestrianDetailsBinder get() {
    // Java evaluates arguments left to right, so the router is obtained first, then the store,
    // then the dispatchers.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RoutingPedestrianDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<RoutingPedestrianDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutingPedestrianDetailsBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Static so that callers who already hold resolved instances can build a binder without wrapping
   * them in providers.
   */
  public static RoutingPedestrianDetailsBinder newInstance(AppRouter router,
      RoutingPedestrianDetailsStore store, DispatchersProvider dispatchersProvider) {
    return new RoutingPedestrianDetailsBinder(router, store, dispatchersProvider);
  }
}
