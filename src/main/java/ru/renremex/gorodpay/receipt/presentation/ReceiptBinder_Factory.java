/*
 * Builds ReceiptBinder instances for Dagger from four providers: router, features mediator, store
 * and dispatchers. The constructor only keeps the providers. Each get call asks every provider for
 * a value and passes the values to newInstance, so nothing is cached here and every call yields a
 * new ReceiptBinder. Callers that already hold the four values can call newInstance directly and
 * skip the providers.
 */
package ru.renremex.gorodpay.receipt.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.receipt.domain.ReceiptStore;

public final class ReceiptBinder_Factory implements Factory<ReceiptBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ReceiptStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ReceiptBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<ReceiptStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReceiptBinder get() {
    // Providers are asked in constructor-argument order. Whether repeated calls share dependencies
    // depends on each provider's own scope.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only wraps the providers; no provider is asked for a value until get is called.
   */
  public static ReceiptBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<ReceiptStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ReceiptBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static ReceiptBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      ReceiptStore store, DispatchersProvider dispatchersProvider) {
    return new ReceiptBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
