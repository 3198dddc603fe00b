/*
 * Builds RoutingCarDetailsStoreFactory instances for Dagger from four dependencies: the MVIKotlin
 * StoreFactory, a SavedStateKeeper, a RoutingCarDetailsExecutor and an initial
 * RoutingCarDetailsScreenModel. get() resolves all four providers and forwards them to newInstance
 * in the constructor's parameter order, so reordering those parameters means changing both places.
 * The store-providing factory in this package takes a RoutingCarDetailsStoreFactory to build the
 * RoutingCarDetailsStore.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingCarDetailsStoreFactory_Factory implements Factory<RoutingCarDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RoutingCarDetailsExecutor> executorProvider;

  /**
   * The initial screen model is injected rather than built here, so its starting values come from
   * whatever binding the graph holds for RoutingCarDetailsScreenModel.
   */
  private final Provider<RoutingCarDetailsScreenModel> initialModelProvider;

  public RoutingCarDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingCarDetailsExecutor> executorProvider,
      Provider<RoutingCarDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RoutingCarDetailsStoreFactory get() {
    // Each call resolves the executor provider again, so the store factory gets whatever executor
    // instance that binding yields, whether new or shared.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RoutingCarDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingCarDetailsExecutor> executorProvider,
      Provider<RoutingCarDetailsScreenModel> initialModelProvider) {
    return new RoutingCarDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RoutingCarDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RoutingCarDetailsExecutor executor,
      RoutingCarDetailsScreenModel initialModel) {
    return new RoutingCarDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
