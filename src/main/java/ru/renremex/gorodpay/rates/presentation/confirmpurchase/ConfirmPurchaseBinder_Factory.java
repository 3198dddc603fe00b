/*
 * Builds ConfirmPurchaseBinder instances for Dagger from an AppRouter, a FeaturesMediator, a
 * ConfirmPurchaseStore and a DispatchersProvider. get resolves all four providers on each call and
 * passes them to newInstance, which calls the binder constructor. create wraps the providers
 * without resolving any of them.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseStore;

public final class ConfirmPurchaseBinder_Factory implements Factory<ConfirmPurchaseBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * The store is fetched through its provider on every get, so whether binders share a store
   * depends on the scope of that binding.
   */
  private final Provider<ConfirmPurchaseStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ConfirmPurchaseBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ConfirmPurchaseStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ConfirmPurchaseBinder get() {
    // Each call yields a new binder. The view model factory in ConfirmPurchaseDIModule takes a
    // Provider of binders, so it can call get whenever it needs one.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ConfirmPurchaseBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ConfirmPurchaseStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ConfirmPurchaseBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static ConfirmPurchaseBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ConfirmPurchaseStore store,
      DispatchersProvider dispatchersProvider) {
    return new ConfirmPurchaseBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
