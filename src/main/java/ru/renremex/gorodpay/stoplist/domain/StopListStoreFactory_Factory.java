/*
 * Creates StopListStoreFactory objects from an MVIKotlin StoreFactory, a SavedStateKeeper, a
 * StopListExecutor and the initial StopListScreenModel. All four are pulled from their providers
 * on each get(). Because executorProvider.get() is called every time, each store factory gets its
 * own executor unless that binding is scoped.
 */
package ru.renremex.gorodpay.stoplist.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopListStoreFactory_Factory implements Factory<StopListStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<StopListExecutor> executorProvider;

  private final Provider<StopListScreenModel> initialModelProvider;

  public StopListStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<StopListExecutor> executorProvider,
      Provider<StopListScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public StopListStoreFactory get() {
    // The store factory's initialModel comes from its own provider call here, while the executor
    // receives one through its own provider. The two share one instance only if that binding is
    // scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static StopListStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<StopListExecutor> executorProvider,
      Provider<StopListScreenModel> initialModelProvider) {
    return new StopListStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * The arguments are passed straight to the StopListStoreFactory constructor in the same order,
   * with no checks or defaults applied here.
   */
  public static StopListStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, StopListExecutor executor, StopListScreenModel initialModel) {
    return new StopListStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
