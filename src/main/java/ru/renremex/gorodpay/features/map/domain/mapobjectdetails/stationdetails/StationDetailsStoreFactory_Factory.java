/*
 * Assembles a StationDetailsStoreFactory from four injected parts: the StoreFactory, a
 * SavedStateKeeper, the StationDetailsExecutor and a StationDetailsScreenModel used as the initial
 * model. get() resolves each provider and forwards the values to newInstance, which is the only
 * place here that calls the constructor.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationDetailsStoreFactory_Factory implements Factory<StationDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<StationDetailsExecutor> executorProvider;

  /**
   * Supplies the starting screen model, so the initial state comes from the dependency graph
   * rather than being fixed in this class.
   */
  private final Provider<StationDetailsScreenModel> initialModelProvider;

  public StationDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<StationDetailsExecutor> executorProvider,
      Provider<StationDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public StationDetailsStoreFactory get() {
    // Providers are read in constructor order on each call, so every get() yields a new
    // StationDetailsStoreFactory built from whatever the four providers return at that moment.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static StationDetailsStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<StationDetailsExecutor> executorProvider,
      Provider<StationDetailsScreenModel> initialModelProvider) {
    return new StationDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static StationDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, StationDetailsExecutor executor,
      StationDetailsScreenModel initialModel) {
    return new StationDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
