/*
 * Dagger factory for PurchaseSuccessStoreFactory, built from an MVIKotlin StoreFactory, a
 * SavedStateKeeper, a PurchaseSuccessExecutor and an initial PurchaseSuccessScreenModel. Here the
 * initial model goes to the store factory, whereas in the rates flow it goes to the executor.
 * create captures the four providers, get resolves them, and newInstance forwards the values to
 * the constructor.
 */
package ru.renremex.gorodpay.rates.domain.success;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSuccessStoreFactory_Factory implements Factory<PurchaseSuccessStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<PurchaseSuccessExecutor> executorProvider;

  /**
   * Source of the screen model the store starts from; it is read once per get call.
   */
  private final Provider<PurchaseSuccessScreenModel> initialModelProvider;

  public PurchaseSuccessStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PurchaseSuccessExecutor> executorProvider,
      Provider<PurchaseSuccessScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public PurchaseSuccessStoreFactory get() {
    // Resolution follows field order, so the executor is obtained before the initial model; a new
    // PurchaseSuccessStoreFactory results each time.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static PurchaseSuccessStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PurchaseSuccessExecutor> executorProvider,
      Provider<PurchaseSuccessScreenModel> initialModelProvider) {
    return new PurchaseSuccessStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static PurchaseSuccessStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PurchaseSuccessExecutor executor,
      PurchaseSuccessScreenModel initialModel) {
    return new PurchaseSuccessStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
