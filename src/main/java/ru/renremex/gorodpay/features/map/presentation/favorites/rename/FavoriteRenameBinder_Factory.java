/*
 * Builds FavoriteRenameBinder instances for Dagger. The factory keeps one Provider for each
 * constructor dependency, and each get() pulls a value from every provider and passes them to the
 * binder constructor. create wires the factory from providers, while newInstance lets a caller
 * that already holds the four objects build a binder directly.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class FavoriteRenameBinder_Factory implements Factory<FavoriteRenameBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<FavoriteRenameStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoriteRenameBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoriteRenameStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteRenameBinder get() {
    // Each call asks all four providers again. Whether binders share a router, mediator, store or
    // dispatchers therefore depends on how those providers are scoped, not on this factory.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static FavoriteRenameBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<FavoriteRenameStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoriteRenameBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the binder constructor: router, mediator, store, dispatchers.
   */
  public static FavoriteRenameBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, FavoriteRenameStore store, DispatchersProvider dispatchers) {
    return new FavoriteRenameBinder(router, featuresMediator, store, dispatchers);
  }
}
