/*
 * Builds ChooseRegionStoreFactory objects from a store factory, a saved-state keeper and a
 * ChooseRegionExecutor. get() resolves the three providers and delegates to newInstance, which
 * invokes the constructor. The result is what the ChooseRegionDIModule store factory receives
 * before asking the module for a ChooseRegionStore.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseRegionStoreFactory_Factory implements Factory<ChooseRegionStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ChooseRegionExecutor> executorProvider;

  public ChooseRegionStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChooseRegionExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call resolves the executor provider anew, so a new executor is built for each store
   * factory when that provider is unscoped.
   */
  @Override
  public ChooseRegionStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static ChooseRegionStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChooseRegionExecutor> executorProvider) {
    return new ChooseRegionStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static ChooseRegionStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ChooseRegionExecutor executor) {
    return new ChooseRegionStoreFactory(storeFactory, stateKeeper, executor);
  }
}
