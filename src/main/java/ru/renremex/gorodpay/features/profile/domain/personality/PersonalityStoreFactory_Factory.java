/*
 * Dagger factory for PersonalityStoreFactory. It resolves the MVIKotlin StoreFactory, a
 * SavedStateKeeper, a PersonalityExecutor and the initial PersonalityScreenModel, then hands them
 * to the store factory's constructor. Its output is what the PersonalityDIModule store factory
 * passes to the module to obtain a PersonalityStore.
 */
package ru.renremex.gorodpay.features.profile.domain.personality;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalityStoreFactory_Factory implements Factory<PersonalityStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Filled from whatever binding the component supplies for PersonalityExecutor, such as
   * PersonalityExecutor_Factory, so getting a store factory can also construct an executor.
   */
  private final Provider<PersonalityExecutor> executorProvider;

  private final Provider<PersonalityScreenModel> initialModelProvider;

  public PersonalityStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PersonalityExecutor> executorProvider,
      Provider<PersonalityScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public PersonalityStoreFactory get() {
    // Resolves all four providers on every call and returns a new PersonalityStoreFactory. No
    // instance is kept here.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static PersonalityStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PersonalityExecutor> executorProvider,
      Provider<PersonalityScreenModel> initialModelProvider) {
    return new PersonalityStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies. No providers are
   * involved.
   */
  public static PersonalityStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PersonalityExecutor executor,
      PersonalityScreenModel initialModel) {
    return new PersonalityStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
