/*
 * Builds PlaceDetailsStoreFactory objects from the MVI StoreFactory, a SavedStateKeeper, a
 * PlaceDetailsExecutor and the initial PlaceDetailsScreenModel. get() resolves the four
 * dependencies through their Providers and forwards them to newInstance, which calls the
 * constructor in the same order. No instance is kept, so each call creates a new store factory.
 * This is the object the place-details store provider passes to its module.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailsStoreFactory_Factory implements Factory<PlaceDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Because the executor arrives through a Provider, whether two store factories share one
   * executor depends on that binding's scope.
   */
  private final Provider<PlaceDetailsExecutor> executorProvider;

  /**
   * Supplies the value passed in as initialModel, the starting state for the store built later.
   */
  private final Provider<PlaceDetailsScreenModel> initialModelProvider;

  public PlaceDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PlaceDetailsExecutor> executorProvider,
      Provider<PlaceDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public PlaceDetailsStoreFactory get() {
    // Dependencies are resolved left to right: store factory, state keeper, executor, then initial
    // model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static PlaceDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PlaceDetailsExecutor> executorProvider,
      Provider<PlaceDetailsScreenModel> initialModelProvider) {
    return new PlaceDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static PlaceDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PlaceDetailsExecutor executor,
      PlaceDetailsScreenModel initialModel) {
    // The call is positional, so any change to the constructor's parameter order must be mirrored
    // here.
    return new PlaceDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
