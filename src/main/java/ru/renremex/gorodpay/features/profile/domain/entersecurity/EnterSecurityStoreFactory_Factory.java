/*
 * Builds an EnterSecurityStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper, an
 * EnterSecurityExecutor and an initial EnterSecurityScreenModel. The providers are stored at
 * construction and resolved together inside get(), which forwards them to newInstance. create
 * wraps the constructor for callers that hold providers.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterSecurityStoreFactory_Factory implements Factory<EnterSecurityStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EnterSecurityExecutor> executorProvider;

  /**
   * Supplies the screen model that the store factory receives as its initial model. Unlike the
   * settings store factory, this one takes the model directly.
   */
  private final Provider<EnterSecurityScreenModel> initialModelProvider;

  public EnterSecurityStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnterSecurityExecutor> executorProvider,
      Provider<EnterSecurityScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public EnterSecurityStoreFactory get() {
    // executorProvider is resolved on every call, so each EnterSecurityStoreFactory gets its own
    // executor unless that binding is scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static EnterSecurityStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnterSecurityExecutor> executorProvider,
      Provider<EnterSecurityScreenModel> initialModelProvider) {
    return new EnterSecurityStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static EnterSecurityStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EnterSecurityExecutor executor,
      EnterSecurityScreenModel initialModel) {
    return new EnterSecurityStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
