/*
 * Builds ChangingCardsOrderBinder instances for Dagger from four providers: a router, a features
 * mediator, a ChangingCardsOrderStore and a DispatchersProvider. The providers are stored at
 * construction and not resolved until get is called. Each binder therefore receives whatever those
 * providers return at that moment.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChangingCardsOrderBinder_Factory implements Factory<ChangingCardsOrderBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChangingCardsOrderStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChangingCardsOrderBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChangingCardsOrderStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChangingCardsOrderBinder get() {
    // Each call asks all four providers again and builds a new binder, so two calls give two
    // binders. Whether those binders share a store depends only on how storeProvider is scoped.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChangingCardsOrderBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChangingCardsOrderStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new ChangingCardsOrderBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * The argument order must match the binder constructor exactly: router, mediator, store,
   * dispatchers.
   */
  public static ChangingCardsOrderBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ChangingCardsOrderStore store,
      DispatchersProvider dispatchers) {
    return new ChangingCardsOrderBinder(router, featuresMediator, store, dispatchers);
  }
}
