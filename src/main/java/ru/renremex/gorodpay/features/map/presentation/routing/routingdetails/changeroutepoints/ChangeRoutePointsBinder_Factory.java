/*
 * Builds ChangeRoutePointsBinder objects for injection. It holds providers for the router, the
 * FeaturesMediator, the route-points store and the dispatchers. Each get() pulls one value from
 * each provider and hands all four to the binder's constructor. create builds the factory from
 * providers, and newInstance builds a binder from ready values.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChangeRoutePointsBinder_Factory implements Factory<ChangeRoutePointsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChangeRoutePointsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChangeRoutePointsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChangeRoutePointsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChangeRoutePointsBinder get() {
    // Each call asks all four providers again. Whether two binders share a router, mediator, store
    // or dispatchers depends on how those providers are bound, not on this factory.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  /**
   * The providers are only stored here, and none is called until get() runs, so creating the
   * factory builds no dependencies.
   */
  public static ChangeRoutePointsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChangeRoutePointsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChangeRoutePointsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static ChangeRoutePointsBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ChangeRoutePointsStore store,
      DispatchersProvider dispatchersProvider) {
    // Argument order must match the ChangeRoutePointsBinder constructor: router, featuresMediator,
    // store, dispatchers. Swapping the two navigation arguments would still fail to compile
    // because their types differ.
    return new ChangeRoutePointsBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
