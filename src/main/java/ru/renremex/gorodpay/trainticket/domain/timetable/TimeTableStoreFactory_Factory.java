/*
 * Dagger factory that builds TimeTableStoreFactory from a store factory, a saved-state keeper, a
 * TimeTableExecutor and an initial TimeTableScreenModel. get() resolves each provider once and
 * forwards the values to newInstance, which calls the constructor.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTableStoreFactory_Factory implements Factory<TimeTableStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TimeTableExecutor> executorProvider;

  /**
   * Same type as the initial model given to TimeTableExecutor_Factory; whether the store factory
   * and the executor start from one instance depends on how that provider is bound.
   */
  private final Provider<TimeTableScreenModel> initialModelProvider;

  public TimeTableStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<TimeTableExecutor> executorProvider,
      Provider<TimeTableScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TimeTableStoreFactory get() {
    // Resolving executorProvider here may construct a new TimeTableExecutor on each call, and that
    // executor pulls its own initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static TimeTableStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TimeTableExecutor> executorProvider,
      Provider<TimeTableScreenModel> initialModelProvider) {
    return new TimeTableStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static TimeTableStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TimeTableExecutor executor, TimeTableScreenModel initialModel) {
    return new TimeTableStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
