/*
 * Produces EnterPinCodeStoreFactory from a StoreFactory, an EnterPinCodeExecutor, a
 * SavedStateKeeper and the initial EnterPinCodeScreenModel. get() resolves the four providers and
 * calls newInstance. This factory sits in the middle of a chain: the executor factory feeds it,
 * and the DI module's store factory takes a Provider of its output to build the EnterPinCodeStore.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPinCodeStoreFactory_Factory implements Factory<EnterPinCodeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<EnterPinCodeExecutor> executorProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EnterPinCodeScreenModel> initialModelProvider;

  public EnterPinCodeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<EnterPinCodeExecutor> executorProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnterPinCodeScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public EnterPinCodeStoreFactory get() {
    // executorProvider is read on every call, so each store factory gets whatever executor that
    // binding yields, which is a new one each time unless the executor binding is scoped.
    return newInstance(storeFactoryProvider.get(), executorProvider.get(), stateKeeperProvider.get(), initialModelProvider.get());
  }

  public static EnterPinCodeStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<EnterPinCodeExecutor> executorProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnterPinCodeScreenModel> initialModelProvider) {
    return new EnterPinCodeStoreFactory_Factory(storeFactoryProvider, executorProvider, stateKeeperProvider, initialModelProvider);
  }

  /**
   * Here the order is executor, then state keeper, which differs from the login store factory.
   * Keep it matched to the EnterPinCodeStoreFactory constructor.
   */
  public static EnterPinCodeStoreFactory newInstance(StoreFactory storeFactory,
      EnterPinCodeExecutor executor, SavedStateKeeper stateKeeper,
      EnterPinCodeScreenModel initialModel) {
    return new EnterPinCodeStoreFactory(storeFactory, executor, stateKeeper, initialModel);
  }
}
