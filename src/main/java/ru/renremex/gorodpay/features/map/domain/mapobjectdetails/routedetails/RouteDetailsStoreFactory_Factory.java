/*
 * Builds RouteDetailsStoreFactory objects from the MVI StoreFactory, a SavedStateKeeper, a
 * RouteDetailsExecutor and the initial RouteDetailsScreenModel. get() resolves all four through
 * their Providers and forwards them to newInstance, which calls the constructor in the same order.
 * No instance is kept, so each call produces a new store factory. This is what the route-details
 * store provider passes to its module.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailsStoreFactory_Factory implements Factory<RouteDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Supplied through a Provider, so whether separate store factories share an executor depends on
   * that binding's scope.
   */
  private final Provider<RouteDetailsExecutor> executorProvider;

  /**
   * Supplies the value passed in as initialModel, the starting state for the store built later.
   */
  private final Provider<RouteDetailsScreenModel> initialModelProvider;

  public RouteDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RouteDetailsExecutor> executorProvider,
      Provider<RouteDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RouteDetailsStoreFactory get() {
    // Resolution runs left to right: store factory, state keeper, executor, then initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RouteDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RouteDetailsExecutor> executorProvider,
      Provider<RouteDetailsScreenModel> initialModelProvider) {
    return new RouteDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RouteDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RouteDetailsExecutor executor,
      RouteDetailsScreenModel initialModel) {
    // Arguments are positional, so a reordered constructor signature must be matched here.
    return new RouteDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
