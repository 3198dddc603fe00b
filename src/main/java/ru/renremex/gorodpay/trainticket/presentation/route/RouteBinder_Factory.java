/*
 * Builds RouteBinder instances for Dagger from four providers: a router, a features mediator, the
 * RouteStore and dispatchers. The factory keeps the providers from construction. Each get()
 * resolves all four and forwards them, in constructor order, to newInstance. Unlike the train
 * ticket binder, no message service is involved.
 */
package ru.renremex.gorodpay.trainticket.presentation.route;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore;

public final class RouteBinder_Factory implements Factory<RouteBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<RouteStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RouteBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RouteStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RouteBinder get() {
    // Every call resolves the providers again and returns a new RouteBinder.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RouteBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<RouteStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RouteBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder straight from resolved values, with no Provider indirection.
   */
  public static RouteBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      RouteStore store, DispatchersProvider dispatchers) {
    return new RouteBinder(router, featuresMediator, store, dispatchers);
  }
}
