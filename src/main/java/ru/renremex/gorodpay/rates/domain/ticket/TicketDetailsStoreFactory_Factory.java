/*
 * Dagger factory for TicketDetailsStoreFactory, which needs an MVIKotlin StoreFactory, a
 * SavedStateKeeper, a TicketDetailsExecutor and an initial TicketDetailsScreenModel. It mirrors
 * the purchase success store factory: the initial model is handed to the store factory, not to the
 * executor. The providers are captured by create and resolved afresh on every get.
 */
package ru.renremex.gorodpay.rates.domain.ticket;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailsStoreFactory_Factory implements Factory<TicketDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TicketDetailsExecutor> executorProvider;

  /**
   * Provides the TicketDetailsScreenModel the store starts from.
   */
  private final Provider<TicketDetailsScreenModel> initialModelProvider;

  public TicketDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketDetailsExecutor> executorProvider,
      Provider<TicketDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TicketDetailsStoreFactory get() {
    // Resolving the executor provider here builds or fetches an executor before the model is read;
    // all four values are passed on positionally.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static TicketDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketDetailsExecutor> executorProvider,
      Provider<TicketDetailsScreenModel> initialModelProvider) {
    return new TicketDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static TicketDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TicketDetailsExecutor executor,
      TicketDetailsScreenModel initialModel) {
    // Argument order must stay in step with the TicketDetailsStoreFactory constructor.
    return new TicketDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
