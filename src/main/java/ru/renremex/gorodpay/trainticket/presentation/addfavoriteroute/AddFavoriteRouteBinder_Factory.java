/*
 * Builds AddFavoriteRouteBinder instances for Dagger from four providers captured at construction.
 * Each get() call pulls one value from every provider and passes them to newInstance, which calls
 * the binder's constructor. create is the static entry point for wiring the factory. newInstance
 * can be called directly when the dependencies are already in hand. The factory keeps no state
 * beyond the held providers, so whether binders' dependencies are reused depends on how those
 * providers are scoped.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore;

public final class AddFavoriteRouteBinder_Factory implements Factory<AddFavoriteRouteBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<AddFavoriteRouteStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AddFavoriteRouteBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AddFavoriteRouteStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddFavoriteRouteBinder get() {
    // Providers are resolved in constructor-argument order (router, features mediator, store,
    // dispatchers), and every call builds a new binder.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static AddFavoriteRouteBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AddFavoriteRouteStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AddFavoriteRouteBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static AddFavoriteRouteBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, AddFavoriteRouteStore store,
      DispatchersProvider dispatchersProvider) {
    return new AddFavoriteRouteBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
