/*
 * Creates CheckAccountStoreFactory from a StoreFactory, a SavedStateKeeper, an initial
 * CheckAccountScreenModel and a CheckAccountExecutor, all drawn from providers on each get(). The
 * screen model type also goes into the executor that CheckAccountExecutor_Factory builds, so the
 * store and its executor are both set up from a CheckAccountScreenModel. create() wires the
 * providers once, and newInstance() is the only call to the constructor.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAccountStoreFactory_Factory implements Factory<CheckAccountStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<CheckAccountScreenModel> initialModelProvider;

  private final Provider<CheckAccountExecutor> executorProvider;

  public CheckAccountStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<CheckAccountScreenModel> initialModelProvider,
      Provider<CheckAccountExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CheckAccountStoreFactory get() {
    // A new CheckAccountStoreFactory is always returned; providers are queried in parameter order,
    // store factory first and executor last. Here the state keeper comes before the executor, the
    // reverse of ChangePasswordStoreFactory's order.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get(), executorProvider.get());
  }

  public static CheckAccountStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<CheckAccountScreenModel> initialModelProvider,
      Provider<CheckAccountExecutor> executorProvider) {
    return new CheckAccountStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, initialModelProvider, executorProvider);
  }

  public static CheckAccountStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, CheckAccountScreenModel initialModel,
      CheckAccountExecutor executor) {
    return new CheckAccountStoreFactory(storeFactory, stateKeeper, initialModel, executor);
  }
}
