/*
 * Dagger factory for ChooseRegionBinder. The binder needs an AppRouter, a FeaturesMediator, a
 * ChooseRegionStore and a DispatchersProvider. get() resolves each provider and passes the values
 * to newInstance in constructor order. create only wraps the providers and fetches nothing. With
 * no state beyond the providers, each get() returns a new binder.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChooseRegionBinder_Factory implements Factory<ChooseRegionBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * Each get() takes a store from this provider. Whether several binders share one store therefore
   * depends on how ChooseRegionStore is bound.
   */
  private final Provider<ChooseRegionStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChooseRegionBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChooseRegionStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChooseRegionBinder get() {
    // All four providers are queried on every call, before the binder is constructed.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChooseRegionBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChooseRegionStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChooseRegionBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Arguments reach ChooseRegionBinder's constructor unchanged and in this order.
   */
  public static ChooseRegionBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      ChooseRegionStore store, DispatchersProvider dispatchers) {
    return new ChooseRegionBinder(router, featuresMediator, store, dispatchers);
  }
}
