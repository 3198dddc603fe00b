/*
 * Assembles a RoutingMapDetailsStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper, a
 * RoutingMapDetailsExecutor and a starting RoutingMapDetailsScreenModel. get resolves the four
 * providers and forwards the values to the constructor through newInstance. The result is the
 * input that RoutingMapDetailsDIModule turns into the store.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingMapDetailsStoreFactory_Factory implements Factory<RoutingMapDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolving this provider builds a new RoutingMapDetailsExecutor, along with its taxi repository
   * and analytics dependencies, each time get runs.
   */
  private final Provider<RoutingMapDetailsExecutor> executorProvider;

  private final Provider<RoutingMapDetailsScreenModel> initialModelProvider;

  public RoutingMapDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingMapDetailsExecutor> executorProvider,
      Provider<RoutingMapDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RoutingMapDetailsStoreFactory get() {
    // The providers are called in argument order, so an exception from an earlier binding leaves
    // the later ones unresolved.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RoutingMapDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingMapDetailsExecutor> executorProvider,
      Provider<RoutingMapDetailsScreenModel> initialModelProvider) {
    return new RoutingMapDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RoutingMapDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RoutingMapDetailsExecutor executor,
      RoutingMapDetailsScreenModel initialModel) {
    // Parameter order must match the RoutingMapDetailsStoreFactory constructor exactly.
    return new RoutingMapDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
