/*
 * Builds TrainTicketStoreFactory objects from a StoreFactory, a SavedStateKeeper and a
 * TrainTicketExecutor. The constructor only stores the providers. get() resolves all three and
 * hands them to newInstance, which calls the TrainTicketStoreFactory constructor with the
 * arguments in the same order.
 */
package ru.renremex.gorodpay.trainticket.domain.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainTicketStoreFactory_Factory implements Factory<TrainTicketStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TrainTicketExecutor> executorProvider;

  public TrainTicketStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TrainTicketExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TrainTicketStoreFactory get() {
    // Each call resolves the executor from its provider again, so two store factories built here
    // share an executor only if that provider returns the same one.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static TrainTicketStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TrainTicketExecutor> executorProvider) {
    return new TrainTicketStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static TrainTicketStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TrainTicketExecutor executor) {
    return new TrainTicketStoreFactory(storeFactory, stateKeeper, executor);
  }
}
