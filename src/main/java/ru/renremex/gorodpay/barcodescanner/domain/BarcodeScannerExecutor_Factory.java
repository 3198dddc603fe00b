/*
 * Builds BarcodeScannerExecutor instances from a DispatchersProvider and an AppStateSource. get
 * resolves both providers and passes them to newInstance, which calls the executor constructor
 * directly. BarcodeScannerStoreFactory_Factory consumes these executors through its executor
 * provider.
 */
package ru.renremex.gorodpay.barcodescanner.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeScannerExecutor_Factory implements Factory<BarcodeScannerExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  public BarcodeScannerExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
  }

  @Override
  public BarcodeScannerExecutor get() {
    // Dispatchers are resolved before the app state source, matching the constructor's argument
    // order.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get());
  }

  public static BarcodeScannerExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    return new BarcodeScannerExecutor_Factory(dispatchersProvider, appStateSourceProvider);
  }

  // Static, so an executor can be built from hand-made arguments with no providers involved.
  public static BarcodeScannerExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource) {
    return new BarcodeScannerExecutor(dispatchersProvider, appStateSource);
  }
}
