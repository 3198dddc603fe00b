/*
 * Dagger factory that assembles an NfcWriterStoreFactory from an MVIKotlin StoreFactory, a
 * SavedStateKeeper, an NfcWriterExecutor and an initial NfcWriterScreenModel. Each get call
 * resolves the four providers and passes them to newInstance, which constructs a new
 * NfcWriterStoreFactory every time.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcWriterStoreFactory_Factory implements Factory<NfcWriterStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<NfcWriterExecutor> executorProvider;

  /**
   * Supplies the screen model the store starts from; it is injected as a dependency rather than
   * built in this class.
   */
  private final Provider<NfcWriterScreenModel> initialModelProvider;

  public NfcWriterStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<NfcWriterExecutor> executorProvider,
      Provider<NfcWriterScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public NfcWriterStoreFactory get() {
    // The executor is resolved here once per store factory, so each NfcWriterStoreFactory gets its
    // own executor unless the executor binding is scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static NfcWriterStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<NfcWriterExecutor> executorProvider,
      Provider<NfcWriterScreenModel> initialModelProvider) {
    return new NfcWriterStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static NfcWriterStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, NfcWriterExecutor executor,
      NfcWriterScreenModel initialModel) {
    return new NfcWriterStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
