/*
 * Builds TransportCardDetailsStoreFactory objects from a store factory, a saved-state keeper, the
 * executor and an initial screen model, each held as a provider. get() resolves them and passes
 * them to newInstance, which calls the constructor. The store provider in this package hands such
 * a factory to TransportCardDetailsDIModule to obtain the store.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportCardDetailsStoreFactory_Factory implements Factory<TransportCardDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TransportCardDetailsExecutor> executorProvider;

  /**
   * Supplies the starting TransportCardDetailsScreenModel and, like the other providers, is
   * resolved only when get() runs. Each factory therefore receives whatever instance this provider
   * returns at that moment.
   */
  private final Provider<TransportCardDetailsScreenModel> initialModelProvider;

  public TransportCardDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TransportCardDetailsExecutor> executorProvider,
      Provider<TransportCardDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TransportCardDetailsStoreFactory get() {
    // All four providers are resolved on every call, in the order the constructor takes them.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static TransportCardDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TransportCardDetailsExecutor> executorProvider,
      Provider<TransportCardDetailsScreenModel> initialModelProvider) {
    return new TransportCardDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static TransportCardDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TransportCardDetailsExecutor executor,
      TransportCardDetailsScreenModel initialModel) {
    return new TransportCardDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
