/*
 * Builds ConfirmReplenishStoreFactory objects from a StoreFactory, a SavedStateKeeper, a
 * ConfirmReplenishExecutor and an initial ConfirmReplenishScreenModel, each taken from its own
 * Provider. get() resolves all four, in that order, and forwards them to newInstance, which calls
 * the constructor. The resulting object is what the module's provide method takes to produce a
 * ConfirmReplenishStore. Nothing is cached, so every get() also requests an executor and an
 * initial model from their Providers again.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmReplenishStoreFactory_Factory implements Factory<ConfirmReplenishStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ConfirmReplenishExecutor> executorProvider;

  private final Provider<ConfirmReplenishScreenModel> initialModelProvider;

  public ConfirmReplenishStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ConfirmReplenishExecutor> executorProvider,
      Provider<ConfirmReplenishScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ConfirmReplenishStoreFactory get() {
    // If executorProvider builds a fresh executor per call, each store factory made here gets its
    // own executor rather than sharing one.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ConfirmReplenishStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ConfirmReplenishExecutor> executorProvider,
      Provider<ConfirmReplenishScreenModel> initialModelProvider) {
    return new ConfirmReplenishStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static ConfirmReplenishStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ConfirmReplenishExecutor executor,
      ConfirmReplenishScreenModel initialModel) {
    return new ConfirmReplenishStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
