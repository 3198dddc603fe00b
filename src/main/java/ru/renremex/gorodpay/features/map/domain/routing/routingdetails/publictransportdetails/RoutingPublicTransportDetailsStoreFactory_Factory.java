/*
 * Assembles a RoutingPublicTransportDetailsStoreFactory from four dependencies. These are an
 * MVIKotlin StoreFactory, a SavedStateKeeper, the screen's executor and an initial screen model.
 * get resolves each provider once per call and forwards the values to the constructor through
 * newInstance. The executor provider is normally the one produced by
 * RoutingPublicTransportDetailsExecutor_Factory, so building a store factory also builds a fresh
 * executor.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingPublicTransportDetailsStoreFactory_Factory implements Factory<RoutingPublicTransportDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RoutingPublicTransportDetailsExecutor> executorProvider;

  /**
   * The initial model comes from the graph, so whatever binding supplies
   * RoutingPublicTransportDetailsScreenModel decides the store's starting state.
   */
  private final Provider<RoutingPublicTransportDetailsScreenModel> initialModelProvider;

  public RoutingPublicTransportDetailsStoreFactory_Factory(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingPublicTransportDetailsExecutor> executorProvider,
      Provider<RoutingPublicTransportDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RoutingPublicTransportDetailsStoreFactory get() {
    // The four gets run left to right, so a failure in an earlier binding stops the later ones
    // from being resolved.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RoutingPublicTransportDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingPublicTransportDetailsExecutor> executorProvider,
      Provider<RoutingPublicTransportDetailsScreenModel> initialModelProvider) {
    return new RoutingPublicTransportDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * The argument order must stay in step with the RoutingPublicTransportDetailsStoreFactory
   * constructor, because the types alone do not show it.
   */
  public static RoutingPublicTransportDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RoutingPublicTransportDetailsExecutor executor,
      RoutingPublicTransportDetailsScreenModel initialModel) {
    return new RoutingPublicTransportDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
