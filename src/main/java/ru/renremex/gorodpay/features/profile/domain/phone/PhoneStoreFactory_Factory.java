/*
 * Dagger factory for PhoneStoreFactory. It resolves the MVIKotlin StoreFactory, a
 * SavedStateKeeper, a PhoneExecutor and the initial PhoneScreenModel, and passes them in that
 * order to the store factory's constructor. The result is what the PhoneDIModule store factory
 * turns into a PhoneStore.
 */
package ru.renremex.gorodpay.features.profile.domain.phone;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneStoreFactory_Factory implements Factory<PhoneStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Supplied by the component's PhoneExecutor binding, such as PhoneExecutor_Factory, so resolving
   * it builds an executor unless that binding is shared.
   */
  private final Provider<PhoneExecutor> executorProvider;

  private final Provider<PhoneScreenModel> initialModelProvider;

  public PhoneStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<PhoneExecutor> executorProvider,
      Provider<PhoneScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public PhoneStoreFactory get() {
    // Each call resolves all four providers and returns a new PhoneStoreFactory. Nothing is cached
    // in this class.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static PhoneStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<PhoneExecutor> executorProvider,
      Provider<PhoneScreenModel> initialModelProvider) {
    return new PhoneStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Builds the store factory straight from resolved values. This is used by get() and is also open
   * to direct callers.
   */
  public static PhoneStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PhoneExecutor executor, PhoneScreenModel initialModel) {
    return new PhoneStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
