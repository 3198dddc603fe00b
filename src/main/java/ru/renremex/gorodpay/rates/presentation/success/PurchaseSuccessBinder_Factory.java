/*
 * Creates a PurchaseSuccessBinder from router, features mediator, PurchaseSuccessStore and
 * dispatchers providers. get() draws one value from each provider on every call and forwards them
 * to newInstance, which invokes the constructor. create() wraps the constructor, and newInstance
 * is also usable without providers when all four dependencies are at hand.
 */
package ru.renremex.gorodpay.rates.presentation.success;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore;

public final class PurchaseSuccessBinder_Factory implements Factory<PurchaseSuccessBinder> {
  /**
   * Holding providers rather than instances defers lookup to each get(); whether repeated calls
   * share objects depends on each binding's scope.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<PurchaseSuccessStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PurchaseSuccessBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PurchaseSuccessStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PurchaseSuccessBinder get() {
    // Arguments go in the order newInstance expects: router, mediator, store, dispatchers;
    // swapping same-typed slots would not compile here only because the four types differ.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PurchaseSuccessBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PurchaseSuccessStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PurchaseSuccessBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds one binder directly from supplied values, skipping every provider.
   */
  public static PurchaseSuccessBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      PurchaseSuccessStore store, DispatchersProvider dispatchersProvider) {
    return new PurchaseSuccessBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
