/*
 * Dagger factory for RatesStoreFactory, combining an MVIKotlin StoreFactory, a SavedStateKeeper
 * and a RatesExecutor. Unlike the success and ticket flows, no initial screen model is passed to
 * the store factory here; for rates that model goes into the executor instead.
 */
package ru.renremex.gorodpay.rates.domain.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatesStoreFactory_Factory implements Factory<RatesStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RatesExecutor> executorProvider;

  public RatesStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<RatesExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public RatesStoreFactory get() {
    // Each call resolves the three providers, so it also obtains an executor from its provider
    // before building a new RatesStoreFactory.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static RatesStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<RatesExecutor> executorProvider) {
    return new RatesStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Direct construction path with no checks on its arguments.
   */
  public static RatesStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RatesExecutor executor) {
    return new RatesStoreFactory(storeFactory, stateKeeper, executor);
  }
}
