/*
 * Supplies ReceiptStoreFactory by combining an MVIKotlin StoreFactory, a SavedStateKeeper, the
 * initial ReceiptScreenModel and a ReceiptExecutor. It sits upstream of the ReceiptStore provider,
 * which takes the factory produced here as its only input.
 */
package ru.renremex.gorodpay.receipt.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptStoreFactory_Factory implements Factory<ReceiptStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * The starting screen model comes from the graph like any other dependency, so whatever binding
   * supplies ReceiptScreenModel decides the initial state.
   */
  private final Provider<ReceiptScreenModel> initialModelProvider;

  private final Provider<ReceiptExecutor> executorProvider;

  public ReceiptStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ReceiptScreenModel> initialModelProvider,
      Provider<ReceiptExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReceiptStoreFactory get() {
    // Every call resolves a fresh ReceiptExecutor from its provider. Each factory built therefore
    // gets its own executor unless that binding is scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get(), executorProvider.get());
  }

  public static ReceiptStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ReceiptScreenModel> initialModelProvider,
      Provider<ReceiptExecutor> executorProvider) {
    return new ReceiptStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, initialModelProvider, executorProvider);
  }

  public static ReceiptStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ReceiptScreenModel initialModel, ReceiptExecutor executor) {
    return new ReceiptStoreFactory(storeFactory, stateKeeper, initialModel, executor);
  }
}
