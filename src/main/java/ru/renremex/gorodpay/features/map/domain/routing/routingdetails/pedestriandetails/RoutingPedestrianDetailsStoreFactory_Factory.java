/*
 * Builds RoutingPedestrianDetailsStoreFactory instances for Dagger from the MVIKotlin
 * StoreFactory, a SavedStateKeeper, a RoutingPedestrianDetailsExecutor and an initial
 * RoutingPedestrianDetailsScreenModel. get() resolves each provider in turn and forwards the
 * values to newInstance, which keeps the constructor's parameter order, so both must change
 * together if that order changes. The pedestrian store provider in this package takes the
 * resulting factory to build a RoutingPedestrianDetailsStore.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingPedestrianDetailsStoreFactory_Factory implements Factory<RoutingPedestrianDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  /**
   * The SavedStateKeeper is passed through untouched, and this class neither reads nor writes
   * saved state.
   */
  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RoutingPedestrianDetailsExecutor> executorProvider;

  /**
   * The starting screen state comes from the graph's RoutingPedestrianDetailsScreenModel binding,
   * not from defaults set here.
   */
  private final Provider<RoutingPedestrianDetailsScreenModel> initialModelProvider;

  public RoutingPedestrianDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingPedestrianDetailsExecutor> executorProvider,
      Provider<RoutingPedestrianDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RoutingPedestrianDetailsStoreFactory get() {
    // All four providers are resolved on every call and a new factory object is returned, with
    // nothing cached between calls.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RoutingPedestrianDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingPedestrianDetailsExecutor> executorProvider,
      Provider<RoutingPedestrianDetailsScreenModel> initialModelProvider) {
    return new RoutingPedestrianDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RoutingPedestrianDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RoutingPedestrianDetailsExecutor executor,
      RoutingPedestrianDetailsScreenModel initialModel) {
    return new RoutingPedestrianDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
