/*
 * Builds BarcodeScannerStoreFactory instances from a StoreFactory, a SavedStateKeeper, a
 * BarcodeScannerExecutor and an initial BarcodeScannerScreenModel. get resolves the four providers
 * and passes them to newInstance, which calls the constructor directly. The resulting factory is
 * what the BarcodeScannerDIModule store provider receives to create the scanner store.
 */
package ru.renremex.gorodpay.barcodescanner.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeScannerStoreFactory_Factory implements Factory<BarcodeScannerStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  // Resolving this provider triggers BarcodeScannerExecutor_Factory when the executor is not
  // scoped, so every store factory gets its own executor.
  private final Provider<BarcodeScannerExecutor> executorProvider;

  private final Provider<BarcodeScannerScreenModel> initialModelProvider;

  public BarcodeScannerStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BarcodeScannerExecutor> executorProvider,
      Provider<BarcodeScannerScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public BarcodeScannerStoreFactory get() {
    // The providers are resolved in constructor order: store factory, state keeper, executor,
    // initial model. Each call resolves all four again.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static BarcodeScannerStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BarcodeScannerExecutor> executorProvider,
      Provider<BarcodeScannerScreenModel> initialModelProvider) {
    return new BarcodeScannerStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  // Static, so a store factory can be built from hand-made arguments with no providers involved.
  public static BarcodeScannerStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, BarcodeScannerExecutor executor,
      BarcodeScannerScreenModel initialModel) {
    return new BarcodeScannerStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
