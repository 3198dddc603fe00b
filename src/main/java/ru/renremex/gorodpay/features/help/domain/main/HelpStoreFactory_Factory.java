/*
 * Builds a HelpStoreFactory from a StoreFactory, a SavedStateKeeper and a HelpExecutor, holding
 * each behind a provider until get asks for it. Because executorProvider is queried on every call,
 * each HelpStoreFactory can receive its own HelpExecutor when that provider is unscoped.
 */
package ru.renremex.gorodpay.features.help.domain.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpStoreFactory_Factory implements Factory<HelpStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<HelpExecutor> executorProvider;

  public HelpStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<HelpExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public HelpStoreFactory get() {
    // Arguments go to newInstance in the order the HelpStoreFactory constructor declares them:
    // store factory, state keeper, executor.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static HelpStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<HelpExecutor> executorProvider) {
    return new HelpStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static HelpStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, HelpExecutor executor) {
    return new HelpStoreFactory(storeFactory, stateKeeper, executor);
  }
}
