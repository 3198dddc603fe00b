/*
 * Provides RoutingMapStoreFactory to Dagger from an MVIKotlin StoreFactory, a SavedStateKeeper, a
 * RoutingMapExecutor and an initial RoutingMapScreenModel. The RoutingMapStore provider factory
 * takes this result and hands it to RoutingMapDIModule to build the store.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingMapStoreFactory_Factory implements Factory<RoutingMapStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * The executor is obtained through a provider and resolved inside get(), so each new factory
   * receives whatever executor that binding yields at call time.
   */
  private final Provider<RoutingMapExecutor> executorProvider;

  private final Provider<RoutingMapScreenModel> initialModelProvider;

  public RoutingMapStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingMapExecutor> executorProvider,
      Provider<RoutingMapScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RoutingMapStoreFactory get() {
    // Resolves the four providers once per call and returns a new RoutingMapStoreFactory. Nothing
    // is cached in this class.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RoutingMapStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RoutingMapExecutor> executorProvider,
      Provider<RoutingMapScreenModel> initialModelProvider) {
    return new RoutingMapStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RoutingMapStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RoutingMapExecutor executor,
      RoutingMapScreenModel initialModel) {
    // Constructor call with the arguments in declaration order. Any new dependency must be added
    // here and in get() in the same position.
    return new RoutingMapStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
