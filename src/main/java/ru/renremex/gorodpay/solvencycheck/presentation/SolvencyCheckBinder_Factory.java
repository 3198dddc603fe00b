/*
 * Dagger factory that builds a SolvencyCheckBinder from four providers: a router, a features
 * mediator, a store and a dispatchers provider. The constructor and create only hold the
 * providers, and nothing is resolved until get runs. Each get call asks every provider afresh and
 * constructs a new binder. newInstance is the static path for callers that already hold all four
 * dependencies.
 */
package ru.renremex.gorodpay.solvencycheck.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore;

public final class SolvencyCheckBinder_Factory implements Factory<SolvencyCheckBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<SolvencyCheckStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SolvencyCheckBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<SolvencyCheckStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SolvencyCheckBinder get() {
    // Arguments are evaluated left to right, so the providers are read in this order. An exception
    // from any provider propagates, and no binder is built.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static SolvencyCheckBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<SolvencyCheckStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SolvencyCheckBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static SolvencyCheckBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      SolvencyCheckStore store, DispatchersProvider dispatchersProvider) {
    // Every construction path ends in this one constructor call.
    return new SolvencyCheckBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
