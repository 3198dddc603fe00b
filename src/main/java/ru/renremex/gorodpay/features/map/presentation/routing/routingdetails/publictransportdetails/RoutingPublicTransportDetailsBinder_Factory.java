/*
 * Creates RoutingPublicTransportDetailsBinder objects for Dagger from the app router, the public
 * transport details store and the dispatchers provider. Each get() call resolves all three
 * providers again and passes the results to newInstance. newInstance is the only code that calls
 * the binder constructor, so each get() yields a separate binder. create is the static entry point
 * that wires the three providers into a factory.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class RoutingPublicTransportDetailsBinder_Factory implements Factory<RoutingPublicTransportDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<RoutingPublicTransportDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RoutingPublicTransportDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<RoutingPublicTransportDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutingPublicTransportDetailsBinder get() {
    // Arguments are evaluated left to right, so the router is resolved before the store, and the
    // store before the dispatchers.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RoutingPublicTransportDetailsBinder_Factory create(
      Provider<AppRouter> routerProvider,
      Provider<RoutingPublicTransportDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutingPublicTransportDetailsBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Static so that code already holding the router, store and dispatchers can build a binder
   * directly, without going through providers.
   */
  public static RoutingPublicTransportDetailsBinder newInstance(AppRouter router,
      RoutingPublicTransportDetailsStore store, DispatchersProvider dispatchersProvider) {
    return new RoutingPublicTransportDetailsBinder(router, store, dispatchersProvider);
  }
}
