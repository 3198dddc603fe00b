/*
 * Dagger factory that builds TicketsStoreFactory from a store factory, a saved-state keeper and a
 * TicketsExecutor. get() resolves the three providers and delegates to newInstance, which calls
 * the constructor.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsStoreFactory_Factory implements Factory<TicketsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TicketsExecutor> executorProvider;

  public TicketsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TicketsStoreFactory get() {
    // Because executorProvider is read here, each new TicketsStoreFactory also gets a new
    // TicketsExecutor unless that provider hands out a shared instance.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static TicketsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketsExecutor> executorProvider) {
    return new TicketsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static TicketsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TicketsExecutor executor) {
    // No null check happens here, unlike in the store provides factory; the values go straight to
    // the constructor.
    return new TicketsStoreFactory(storeFactory, stateKeeper, executor);
  }
}
