/*
 * Gives Dagger an ExtendedReplenishStoreFactory assembled from an MVIKotlin StoreFactory, a
 * SavedStateKeeper, an ExtendedReplenishExecutor and an initial ExtendedReplenishScreenModel.
 * get() resolves the four providers and passes the values to newInstance, which calls the
 * constructor directly.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedReplenishStoreFactory_Factory implements Factory<ExtendedReplenishStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ExtendedReplenishExecutor> executorProvider;

  private final Provider<ExtendedReplenishScreenModel> initialModelProvider;

  public ExtendedReplenishStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ExtendedReplenishExecutor> executorProvider,
      Provider<ExtendedReplenishScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ExtendedReplenishStoreFactory get() {
    // Every call resolves all four providers and builds a new store factory. The executor and
    // initial model are fetched per call, so they are shared between store factories only if their
    // own providers return a shared instance.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ExtendedReplenishStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ExtendedReplenishExecutor> executorProvider,
      Provider<ExtendedReplenishScreenModel> initialModelProvider) {
    return new ExtendedReplenishStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Builds the store factory from values already in hand, bypassing providers, and passes the
   * arguments to the constructor unchanged.
   */
  public static ExtendedReplenishStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ExtendedReplenishExecutor executor,
      ExtendedReplenishScreenModel initialModel) {
    return new ExtendedReplenishStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
