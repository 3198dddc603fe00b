/*
 * Builds AddFavoriteOnMapBinder instances for the dependency graph. The four providers are stored
 * when the factory is constructed. On every get call, each provider is asked for one value in a
 * fixed order: router, features mediator, store, then dispatchers. newInstance then passes those
 * values to the binder constructor. create is the static entry point used to wire the factory into
 * the graph.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class AddFavoriteOnMapBinder_Factory implements Factory<AddFavoriteOnMapBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<AddFavoriteOnMapStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AddFavoriteOnMapBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AddFavoriteOnMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddFavoriteOnMapBinder get() {
    // Nothing is cached here, so every get builds a fresh binder. Whether the four dependencies
    // are shared between binders depends only on how their providers are scoped.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static AddFavoriteOnMapBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AddFavoriteOnMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AddFavoriteOnMapBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the four objects build a binder directly, without going through
   * any provider.
   */
  public static AddFavoriteOnMapBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, AddFavoriteOnMapStore store,
      DispatchersProvider dispatchersProvider) {
    return new AddFavoriteOnMapBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
