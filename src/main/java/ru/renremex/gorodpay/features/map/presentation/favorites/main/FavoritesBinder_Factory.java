/*
 * Builds FavoritesBinder instances for the favorites main screen. The router, features mediator,
 * favorites store and dispatchers providers are held from construction. Each get asks every
 * provider for one value, in that order, and passes the four results through newInstance into the
 * binder constructor. create is the static entry point used to wire the factory.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class FavoritesBinder_Factory implements Factory<FavoritesBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<FavoritesStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoritesBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<FavoritesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoritesBinder get() {
    // No binder is cached, so each get returns a new one. Whether dependencies are shared between
    // binders is decided by their providers' scopes.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static FavoritesBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoritesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoritesBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder from already resolved dependencies without touching any provider.
   */
  public static FavoritesBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      FavoritesStore store, DispatchersProvider dispatchersProvider) {
    return new FavoritesBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
