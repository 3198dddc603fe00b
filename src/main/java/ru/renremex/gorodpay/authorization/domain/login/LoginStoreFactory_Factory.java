/*
 * Produces LoginStoreFactory from a StoreFactory, a SavedStateKeeper, a LoginExecutor and the
 * initial LoginScreenModel. get() resolves the four providers and calls newInstance. The executor
 * comes from LoginExecutor_Factory, and the resulting store factory is what the login DI module's
 * store factory consumes to build the LoginStore.
 */
package ru.renremex.gorodpay.authorization.domain.login;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStoreFactory_Factory implements Factory<LoginStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<LoginExecutor> executorProvider;

  private final Provider<LoginScreenModel> initialModelProvider;

  public LoginStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<LoginExecutor> executorProvider,
      Provider<LoginScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public LoginStoreFactory get() {
    // executorProvider is read on every call, so each store factory receives the executor that
    // binding yields at that moment.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static LoginStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<LoginExecutor> executorProvider,
      Provider<LoginScreenModel> initialModelProvider) {
    return new LoginStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Here the state keeper comes before the executor, the reverse of the pin-code store factory.
   * The order must match the LoginStoreFactory constructor.
   */
  public static LoginStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, LoginExecutor executor, LoginScreenModel initialModel) {
    return new LoginStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
