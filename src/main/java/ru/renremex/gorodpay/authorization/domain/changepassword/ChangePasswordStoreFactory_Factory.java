/*
 * Produces ChangePasswordStoreFactory objects by combining a StoreFactory, a
 * ChangePasswordExecutor and a SavedStateKeeper, all taken from providers on every get(). The
 * executor comes from its own provider, so this factory never builds one itself and leaves that
 * binding to decide whether a fresh executor or a shared one is handed over.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordStoreFactory_Factory implements Factory<ChangePasswordStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<ChangePasswordExecutor> executorProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  public ChangePasswordStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<ChangePasswordExecutor> executorProvider,
      Provider<SavedStateKeeper> stateKeeperProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
    this.stateKeeperProvider = stateKeeperProvider;
  }

  @Override
  public ChangePasswordStoreFactory get() {
    // A new ChangePasswordStoreFactory is always returned; the providers are queried left to
    // right, from the store factory through the executor to the state keeper.
    return newInstance(storeFactoryProvider.get(), executorProvider.get(), stateKeeperProvider.get());
  }

  public static ChangePasswordStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<ChangePasswordExecutor> executorProvider,
      Provider<SavedStateKeeper> stateKeeperProvider) {
    return new ChangePasswordStoreFactory_Factory(storeFactoryProvider, executorProvider, stateKeeperProvider);
  }

  public static ChangePasswordStoreFactory newInstance(StoreFactory storeFactory,
      ChangePasswordExecutor executor, SavedStateKeeper stateKeeper) {
    return new ChangePasswordStoreFactory(storeFactory, executor, stateKeeper);
  }
}
