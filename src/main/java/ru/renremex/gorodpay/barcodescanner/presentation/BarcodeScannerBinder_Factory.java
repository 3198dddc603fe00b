/*
 * Builds a BarcodeScannerBinder from four dependencies (router, store, dispatchers and features
 * mediator), each held as a provider passed in at construction. Every get call asks each provider
 * for a value and hands all four to newInstance. Each call therefore returns a new binder, and
 * whether the dependencies are shared depends only on how the providers were bound.
 */
package ru.renremex.gorodpay.barcodescanner.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class BarcodeScannerBinder_Factory implements Factory<BarcodeScannerBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<BarcodeScannerStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  public BarcodeScannerBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<BarcodeScannerStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeaturesMediator> featuresMediatorProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
  }

  @Override
  public BarcodeScannerBinder get() {
    // Providers are read in constructor-argument order and passed straight on, so a change to
    // BarcodeScannerBinder's parameter list must be matched here, in newInstance and in create.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get(), featuresMediatorProvider.get());
  }

  public static BarcodeScannerBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<BarcodeScannerStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeaturesMediator> featuresMediatorProvider) {
    return new BarcodeScannerBinder_Factory(routerProvider, storeProvider, dispatchersProvider, featuresMediatorProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold all four dependencies.
   */
  public static BarcodeScannerBinder newInstance(AppRouter router, BarcodeScannerStore store,
      DispatchersProvider dispatchers, FeaturesMediator featuresMediator) {
    return new BarcodeScannerBinder(router, store, dispatchers, featuresMediator);
  }
}
