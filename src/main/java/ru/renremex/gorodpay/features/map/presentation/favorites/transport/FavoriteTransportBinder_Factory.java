/*
 * Builds FavoriteTransportBinder instances for Dagger. The factory keeps one Provider for each
 * constructor dependency, and each get() pulls a value from every provider and passes them to the
 * binder constructor. create wires the factory from providers, while newInstance lets a caller
 * that already holds the four objects build a binder directly.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class FavoriteTransportBinder_Factory implements Factory<FavoriteTransportBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<FavoriteTransportStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoriteTransportBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoriteTransportStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteTransportBinder get() {
    // Each call asks all four providers again. Whether binders share a router, mediator, store or
    // dispatchers therefore depends on how those providers are scoped, not on this factory.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static FavoriteTransportBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoriteTransportStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoriteTransportBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the binder constructor: router, mediator, store, dispatchers. A
   * mismatch between two same-typed parameters would not be caught here.
   */
  public static FavoriteTransportBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, FavoriteTransportStore store,
      DispatchersProvider dispatchers) {
    return new FavoriteTransportBinder(router, featuresMediator, store, dispatchers);
  }
}
