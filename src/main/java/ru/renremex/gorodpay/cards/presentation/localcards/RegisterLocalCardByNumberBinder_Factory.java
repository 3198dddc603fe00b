/*
 * Builds RegisterLocalCardByNumberBinder instances for Dagger from four providers: store,
 * dispatchers, router and feature mediator. get() resolves each provider at call time and
 * delegates to the static newInstance, which calls the binder constructor. create only wraps the
 * providers, so nothing is resolved until get() runs.
 */
package ru.renremex.gorodpay.cards.presentation.localcards;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class RegisterLocalCardByNumberBinder_Factory implements Factory<RegisterLocalCardByNumberBinder> {
  private final Provider<RegisterLocalCardByNumberStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featureMediatorProvider;

  public RegisterLocalCardByNumberBinder_Factory(Provider<RegisterLocalCardByNumberStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featureMediatorProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
    this.featureMediatorProvider = featureMediatorProvider;
  }

  @Override
  public RegisterLocalCardByNumberBinder get() {
    // Each call resolves all four providers again, so repeated get() calls build separate binders.
    // Whether they share resolved objects depends on the bindings.
    return newInstance(storeProvider.get(), dispatchersProvider.get(), routerProvider.get(), featureMediatorProvider.get());
  }

  public static RegisterLocalCardByNumberBinder_Factory create(
      Provider<RegisterLocalCardByNumberStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featureMediatorProvider) {
    return new RegisterLocalCardByNumberBinder_Factory(storeProvider, dispatchersProvider, routerProvider, featureMediatorProvider);
  }

  /**
   * The order here is store, dispatchers, router, mediator, unlike the card-actions factory, so
   * arguments must follow this signature exactly.
   */
  public static RegisterLocalCardByNumberBinder newInstance(
      RegisterLocalCardByNumberStore store, DispatchersProvider dispatchersProvider,
      AppRouter router, FeaturesMediator featureMediator) {
    return new RegisterLocalCardByNumberBinder(store, dispatchersProvider, router, featureMediator);
  }
}
