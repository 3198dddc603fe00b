/*
 * Builds InfoBinder instances for Dagger from four providers: router, features mediator, InfoStore
 * and dispatchers. The constructor only stores the providers. Each get() call pulls a value from
 * every provider and passes them, in constructor order, to newInstance, which calls the InfoBinder
 * constructor. Whether those values are shared or new depends on the scopes of the bindings behind
 * the providers, not on this class.
 */
package ru.renremex.gorodpay.dashboard.presentation.info;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.dashboard.domain.info.InfoStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class InfoBinder_Factory implements Factory<InfoBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<InfoStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public InfoBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<InfoStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InfoBinder get() {
    // Providers are read in argument order; a provider that throws stops construction before any
    // InfoBinder exists.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static InfoBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<InfoStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new InfoBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder without providers, for callers that already hold all four dependencies.
   */
  public static InfoBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      InfoStore store, DispatchersProvider dispatchersProvider) {
    return new InfoBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
