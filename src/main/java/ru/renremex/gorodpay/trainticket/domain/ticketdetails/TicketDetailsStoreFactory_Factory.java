/*
 * Builds TicketDetailsStoreFactory for Dagger from a store factory, a saved state keeper and the
 * ticket details executor. get() resolves all three providers on each call and forwards them to
 * newInstance. Unlike the search station store factory, no initial model is passed here; the
 * executor is the only part that receives one.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailsStoreFactory_Factory implements Factory<TicketDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * The executor provider is called on every get(), so each store factory gets a new executor
   * unless that binding is scoped.
   */
  private final Provider<TicketDetailsExecutor> executorProvider;

  public TicketDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketDetailsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TicketDetailsStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static TicketDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketDetailsExecutor> executorProvider) {
    return new TicketDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static TicketDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TicketDetailsExecutor executor) {
    // Argument order must match the TicketDetailsStoreFactory constructor: store factory, state
    // keeper, then executor.
    return new TicketDetailsStoreFactory(storeFactory, stateKeeper, executor);
  }
}
