/*
 * Builds a CardsActionsScreenStoreFactory from a StoreFactory, a SavedStateKeeper and a
 * CardsActionsScreenExecutor, each pulled from its Dagger provider. It takes the executor made by
 * CardsActionsScreenExecutor_Factory and feeds the DI module factory, which turns the store
 * factory into a CardsActionsScreenStore. Callers can build objects directly through newInstance,
 * or get the provider-backed factory through create.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsActionsScreenStoreFactory_Factory implements Factory<CardsActionsScreenStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<CardsActionsScreenExecutor> executorProvider;

  public CardsActionsScreenStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<CardsActionsScreenExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CardsActionsScreenStoreFactory get() {
    // A new store factory is built on every call, and the executor provider is asked again each
    // time, so two calls get one shared executor only if that provider returns the same one.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static CardsActionsScreenStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<CardsActionsScreenExecutor> executorProvider) {
    return new CardsActionsScreenStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static CardsActionsScreenStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, CardsActionsScreenExecutor executor) {
    return new CardsActionsScreenStoreFactory(storeFactory, stateKeeper, executor);
  }
}
