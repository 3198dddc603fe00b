/*
 * Builds MetroStationDetailsStoreFactory objects from four dependencies: the MVI StoreFactory, a
 * SavedStateKeeper, the screen's executor and its initial screen model. get() resolves each one
 * through its own Provider and passes the results to newInstance, which calls the constructor with
 * the same four values in the same order. Nothing is stored between calls, so a new store factory
 * is made each time. These objects are what the store-providing factory for this screen passes on
 * to the module.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetroStationDetailsStoreFactory_Factory implements Factory<MetroStationDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * The executor comes through its own Provider, so whether separate store factories share one
   * executor depends on that binding's scope.
   */
  private final Provider<MetroStationDetailsExecutor> executorProvider;

  /**
   * Supplies the model passed in as initialModel, the starting value for the store this factory
   * later builds.
   */
  private final Provider<MetroStationDetailsScreenModel> initialModelProvider;

  public MetroStationDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<MetroStationDetailsExecutor> executorProvider,
      Provider<MetroStationDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public MetroStationDetailsStoreFactory get() {
    // Java evaluates these left to right, so the store factory, state keeper, executor and initial
    // model are resolved in that order on every call.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static MetroStationDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<MetroStationDetailsExecutor> executorProvider,
      Provider<MetroStationDetailsScreenModel> initialModelProvider) {
    return new MetroStationDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static MetroStationDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, MetroStationDetailsExecutor executor,
      MetroStationDetailsScreenModel initialModel) {
    // Arguments are positional, so reordering the constructor's parameters means this call must
    // change with it.
    return new MetroStationDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
