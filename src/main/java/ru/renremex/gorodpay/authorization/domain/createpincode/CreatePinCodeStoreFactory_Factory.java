/*
 * Builds CreatePinCodeStoreFactory objects for Dagger from a StoreFactory, the executor, a
 * SavedStateKeeper and an initial screen model. get() resolves all four providers and forwards
 * them, in that order, through newInstance, while create() wraps the providers for wiring code.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePinCodeStoreFactory_Factory implements Factory<CreatePinCodeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<CreatePinCodeExecutor> executorProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<CreatePinCodeScreenModel> initialModelProvider;

  public CreatePinCodeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<CreatePinCodeExecutor> executorProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<CreatePinCodeScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public CreatePinCodeStoreFactory get() {
    // Each get() resolves all four providers anew and returns a new CreatePinCodeStoreFactory.
    // Nothing is cached, so whether the executor or initial model is shared between store
    // factories is decided by their bindings, not here.
    return newInstance(storeFactoryProvider.get(), executorProvider.get(), stateKeeperProvider.get(), initialModelProvider.get());
  }

  public static CreatePinCodeStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<CreatePinCodeExecutor> executorProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<CreatePinCodeScreenModel> initialModelProvider) {
    return new CreatePinCodeStoreFactory_Factory(storeFactoryProvider, executorProvider, stateKeeperProvider, initialModelProvider);
  }

  /**
   * The parameter order here is storeFactory, executor, stateKeeper, initialModel, which differs
   * from the EnterCode counterpart.
   */
  public static CreatePinCodeStoreFactory newInstance(StoreFactory storeFactory,
      CreatePinCodeExecutor executor, SavedStateKeeper stateKeeper,
      CreatePinCodeScreenModel initialModel) {
    return new CreatePinCodeStoreFactory(storeFactory, executor, stateKeeper, initialModel);
  }
}
