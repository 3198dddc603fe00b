/*
 * Builds ChoosePointOnMapBinder instances for Dagger. The factory keeps one Provider for each of
 * the router, features mediator, store and dispatchers. Each get() call resolves all four and
 * forwards them to newInstance, which invokes the binder constructor. Nothing is cached, so each
 * get() call yields a separate binder. create() is the static way to obtain a wired factory.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChoosePointOnMapBinder_Factory implements Factory<ChoosePointOnMapBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChoosePointOnMapStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChoosePointOnMapBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosePointOnMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChoosePointOnMapBinder get() {
    // Resolution follows constructor-parameter order. A failure in any provider aborts the call
    // before the binder is constructed.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChoosePointOnMapBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosePointOnMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChoosePointOnMapBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Static so a binder can be built directly from already resolved dependencies, bypassing the
   * providers.
   */
  public static ChoosePointOnMapBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ChoosePointOnMapStore store,
      DispatchersProvider dispatchersProvider) {
    return new ChoosePointOnMapBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
