/*
 * Builds a RegistrationStoreFactory from a StoreFactory, a SavedStateKeeper, a
 * RegistrationExecutor and the initial RegistrationScreenModel, resolving each from its Provider
 * only when get runs. RegistrationDIModule turns the resulting factory into a RegistrationStore.
 */
package ru.renremex.gorodpay.authorization.domain.registration;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationStoreFactory_Factory implements Factory<RegistrationStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RegistrationExecutor> executorProvider;

  /**
   * Supplies the same model type the executor receives, but obtains it separately, so the store
   * factory and the executor each get their own resolution of the initial RegistrationScreenModel.
   */
  private final Provider<RegistrationScreenModel> initialModelProvider;

  public RegistrationStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RegistrationExecutor> executorProvider,
      Provider<RegistrationScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RegistrationStoreFactory get() {
    // Resolves the four dependencies in constructor order and builds a new store factory on every
    // call.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RegistrationStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RegistrationExecutor> executorProvider,
      Provider<RegistrationScreenModel> initialModelProvider) {
    return new RegistrationStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; the argument order must match the
   * RegistrationStoreFactory constructor.
   */
  public static RegistrationStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RegistrationExecutor executor,
      RegistrationScreenModel initialModel) {
    return new RegistrationStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
