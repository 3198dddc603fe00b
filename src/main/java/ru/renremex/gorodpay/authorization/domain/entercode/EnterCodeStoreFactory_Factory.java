/*
 * Builds EnterCodeStoreFactory objects for Dagger from a StoreFactory, a SavedStateKeeper, the
 * initial EnterCodeScreenModel and an EnterCodeExecutor. get() resolves the four providers and
 * passes them through newInstance, while create() wraps providers for wiring code.
 */
package ru.renremex.gorodpay.authorization.domain.entercode;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterCodeStoreFactory_Factory implements Factory<EnterCodeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EnterCodeScreenModel> initialModelProvider;

  private final Provider<EnterCodeExecutor> executorProvider;

  public EnterCodeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnterCodeScreenModel> initialModelProvider,
      Provider<EnterCodeExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EnterCodeStoreFactory get() {
    // Every get() resolves each provider again and builds a new store factory, so this class keeps
    // no instance between calls.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get(), executorProvider.get());
  }

  public static EnterCodeStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnterCodeScreenModel> initialModelProvider,
      Provider<EnterCodeExecutor> executorProvider) {
    return new EnterCodeStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, initialModelProvider, executorProvider);
  }

  /**
   * The order is storeFactory, stateKeeper, initialModel, executor. Unlike the CreatePinCode
   * counterpart, the executor comes last, so edits copied between the two must keep each one's own
   * order.
   */
  public static EnterCodeStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EnterCodeScreenModel initialModel, EnterCodeExecutor executor) {
    return new EnterCodeStoreFactory(storeFactory, stateKeeper, initialModel, executor);
  }
}
