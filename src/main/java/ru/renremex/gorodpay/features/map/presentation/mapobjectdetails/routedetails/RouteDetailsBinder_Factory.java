/*
 * Builds RouteDetailsBinder objects for Dagger from three providers: router, store and
 * dispatchers. Unlike the place-details binder, no message service is involved. The constructor
 * only stores the providers, and get() resolves them when called and passes the values to
 * newInstance. newInstance is the one call site of the binder constructor, so changes to that
 * constructor must be mirrored in newInstance, get and create.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class RouteDetailsBinder_Factory implements Factory<RouteDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<RouteDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RouteDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<RouteDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RouteDetailsBinder get() {
    // Resolves router, then store, then dispatchers. A provider that throws stops construction,
    // and the exception reaches the caller.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RouteDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<RouteDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RouteDetailsBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Accepts resolved dependencies, so a binder can be built without providers.
   */
  public static RouteDetailsBinder newInstance(AppRouter router, RouteDetailsStore store,
      DispatchersProvider dispatchers) {
    return new RouteDetailsBinder(router, store, dispatchers);
  }
}
