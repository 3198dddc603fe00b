/*
 * Builds MainMapBinder instances for Dagger from four providers: a router, a features mediator, a
 * MainMapStore and a dispatchers provider. The constructor only stores the providers. Each get()
 * call takes one value from each provider, in argument order, and passes them to newInstance,
 * which calls the MainMapBinder constructor. The static create and newInstance let callers build
 * the factory, or a binder from ready values, without going through get().
 */
package ru.renremex.gorodpay.features.map.presentation.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.main.MainMapStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class MainMapBinder_Factory implements Factory<MainMapBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MainMapStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public MainMapBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<MainMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MainMapBinder get() {
    // All four providers are asked again on every call, so whether a binder's dependencies are
    // shared or fresh depends on how those providers are scoped, not on this class.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static MainMapBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<MainMapStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MainMapBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static MainMapBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      MainMapStore store, DispatchersProvider dispatchersProvider) {
    // The arguments go straight through in the same order as the MainMapBinder constructor's
    // parameters.
    return new MainMapBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
