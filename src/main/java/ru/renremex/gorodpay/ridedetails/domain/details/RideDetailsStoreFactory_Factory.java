/*
 * Builds a RideDetailsStoreFactory from a StoreFactory, a SavedStateKeeper, an initial
 * RideDetailsScreenModel and a RideDetailsExecutor. get() draws one value from each provider and
 * routes them through newInstance to the constructor. Each get() call therefore yields a new store
 * factory.
 */
package ru.renremex.gorodpay.ridedetails.domain.details;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideDetailsStoreFactory_Factory implements Factory<RideDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RideDetailsScreenModel> initialModelProvider;

  /**
   * Each get() asks this provider for an executor. If RideDetailsExecutor_Factory stands behind
   * it, every store factory receives its own new executor.
   */
  private final Provider<RideDetailsExecutor> executorProvider;

  public RideDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RideDetailsScreenModel> initialModelProvider,
      Provider<RideDetailsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public RideDetailsStoreFactory get() {
    // Providers are read in constructor order. A provider that throws stops construction before
    // the RideDetailsStoreFactory constructor runs.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get(), executorProvider.get());
  }

  public static RideDetailsStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RideDetailsScreenModel> initialModelProvider,
      Provider<RideDetailsExecutor> executorProvider) {
    return new RideDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, initialModelProvider, executorProvider);
  }

  public static RideDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RideDetailsScreenModel initialModel,
      RideDetailsExecutor executor) {
    return new RideDetailsStoreFactory(storeFactory, stateKeeper, initialModel, executor);
  }
}
