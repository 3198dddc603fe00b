/*
 * Builds FavoritePlacesBinder instances for Dagger. The factory keeps one Provider for each
 * constructor dependency, and each get() pulls a value from every provider and passes them to the
 * binder constructor. create wires the factory from providers, while newInstance lets a caller
 * that already holds the four objects build a binder directly.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class FavoritePlacesBinder_Factory implements Factory<FavoritePlacesBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<FavoritePlacesStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoritePlacesBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoritePlacesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoritePlacesBinder get() {
    // Each call asks all four providers again. Whether binders share a router, mediator, store or
    // dispatchers therefore depends on how those providers are scoped, not on this factory.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static FavoritePlacesBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoritePlacesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoritePlacesBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the binder constructor: router, mediator, store, dispatchers.
   */
  public static FavoritePlacesBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      FavoritePlacesStore store, DispatchersProvider dispatchers) {
    return new FavoritePlacesBinder(router, featuresMediator, store, dispatchers);
  }
}
