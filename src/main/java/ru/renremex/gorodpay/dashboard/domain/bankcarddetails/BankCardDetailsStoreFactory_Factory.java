/*
 * Builds BankCardDetailsStoreFactory objects for Dagger from a generic StoreFactory, a
 * SavedStateKeeper, a BankCardDetailsExecutor and an initial BankCardDetailsScreenModel. The
 * providers are stored at construction and resolved only in get(). get() passes the four values to
 * newInstance(), which calls the constructor.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardDetailsStoreFactory_Factory implements Factory<BankCardDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * This provider is resolved on every get(). When it is backed by
   * BankCardDetailsExecutor_Factory, each store factory receives a newly built executor.
   */
  private final Provider<BankCardDetailsExecutor> executorProvider;

  private final Provider<BankCardDetailsScreenModel> initialModelProvider;

  public BankCardDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BankCardDetailsExecutor> executorProvider,
      Provider<BankCardDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public BankCardDetailsStoreFactory get() {
    // The get() calls run in argument order: store factory, then state keeper, then executor, then
    // initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static BankCardDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BankCardDetailsExecutor> executorProvider,
      Provider<BankCardDetailsScreenModel> initialModelProvider) {
    return new BankCardDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static BankCardDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, BankCardDetailsExecutor executor,
      BankCardDetailsScreenModel initialModel) {
    // The argument order must match the constructor, and because the four types differ, a swap
    // would not compile.
    return new BankCardDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
