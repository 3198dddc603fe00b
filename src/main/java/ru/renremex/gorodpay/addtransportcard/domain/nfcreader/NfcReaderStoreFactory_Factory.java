/*
 * Builds NfcReaderStoreFactory instances for Dagger from a store factory, a saved-state keeper, an
 * NfcReaderExecutor and an initial NfcReaderScreenModel. The providers are only stored at
 * construction. get resolves each of them in turn and passes the values to newInstance, which
 * calls the constructor.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcReaderStoreFactory_Factory implements Factory<NfcReaderStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<NfcReaderExecutor> executorProvider;

  /**
   * The initial screen model is injected like any other dependency, so its value comes from
   * whatever binding provides NfcReaderScreenModel.
   */
  private final Provider<NfcReaderScreenModel> initialModelProvider;

  public NfcReaderStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<NfcReaderExecutor> executorProvider,
      Provider<NfcReaderScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public NfcReaderStoreFactory get() {
    // The executor provider is resolved on every get, so each new store factory may receive its
    // own executor unless that binding is scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static NfcReaderStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<NfcReaderExecutor> executorProvider,
      Provider<NfcReaderScreenModel> initialModelProvider) {
    return new NfcReaderStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static NfcReaderStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, NfcReaderExecutor executor,
      NfcReaderScreenModel initialModel) {
    return new NfcReaderStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
