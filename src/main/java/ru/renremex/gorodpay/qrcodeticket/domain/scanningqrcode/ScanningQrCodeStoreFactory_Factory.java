/*
 * Dagger factory that assembles a ScanningQrCodeStoreFactory from an MVIKotlin StoreFactory, a
 * SavedStateKeeper, a ScanningQrCodeExecutor and a ScanningQrCodeScreenModel. The four providers
 * are stored at construction. get() asks each provider for a value and passes the values in order
 * to newInstance, which calls the constructor. The resulting type is what ScanningQrCodeDIModule's
 * store provider takes as input.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanningQrCodeStoreFactory_Factory implements Factory<ScanningQrCodeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ScanningQrCodeExecutor> executorProvider;

  /**
   * Provider of the screen model handed to the store factory as its initial model.
   */
  private final Provider<ScanningQrCodeScreenModel> initialModelProvider;

  public ScanningQrCodeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ScanningQrCodeExecutor> executorProvider,
      Provider<ScanningQrCodeScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ScanningQrCodeStoreFactory get() {
    // Each get() resolves all four providers again, so every store factory built here asks for its
    // own executor and initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ScanningQrCodeStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ScanningQrCodeExecutor> executorProvider,
      Provider<ScanningQrCodeScreenModel> initialModelProvider) {
    return new ScanningQrCodeStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static ScanningQrCodeStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ScanningQrCodeExecutor executor,
      ScanningQrCodeScreenModel initialModel) {
    return new ScanningQrCodeStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
