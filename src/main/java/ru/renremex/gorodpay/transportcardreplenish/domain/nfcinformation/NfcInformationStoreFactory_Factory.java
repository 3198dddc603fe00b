/*
 * Gives Dagger an NfcInformationStoreFactory built from an MVIKotlin StoreFactory, a
 * SavedStateKeeper, an NfcInformationExecutor and an initial NfcInformationScreenModel. get()
 * resolves each provider once per call and passes the results to newInstance, which forwards them
 * to the constructor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcInformationStoreFactory_Factory implements Factory<NfcInformationStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<NfcInformationExecutor> executorProvider;

  private final Provider<NfcInformationScreenModel> initialModelProvider;

  public NfcInformationStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<NfcInformationExecutor> executorProvider,
      Provider<NfcInformationScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public NfcInformationStoreFactory get() {
    // All four providers are resolved on every call, so each result is a new store factory. Its
    // executor and initial model are new or shared depending only on what their providers return.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static NfcInformationStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<NfcInformationExecutor> executorProvider,
      Provider<NfcInformationScreenModel> initialModelProvider) {
    return new NfcInformationStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Builds the store factory from values already in hand, bypassing providers, and passes the
   * arguments to the constructor in the same order with no null checks.
   */
  public static NfcInformationStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, NfcInformationExecutor executor,
      NfcInformationScreenModel initialModel) {
    return new NfcInformationStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
