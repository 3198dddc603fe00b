/*
 * Builds ChangeRoutePointsStoreFactory instances for Dagger from the MVIKotlin StoreFactory, a
 * SavedStateKeeper, a ChangeRoutePointsExecutor and an initial ChangeRoutePointsScreenModel. get()
 * resolves the four providers on every call and forwards them to newInstance, which passes them to
 * the constructor in the same order. The change-route-points store provider in this package
 * consumes the resulting factory to produce a ChangeRoutePointsStore.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRoutePointsStoreFactory_Factory implements Factory<ChangeRoutePointsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * The executor comes from its own binding, which ChangeRoutePointsExecutor_Factory can supply,
   * so the store factory does not construct it.
   */
  private final Provider<ChangeRoutePointsExecutor> executorProvider;

  private final Provider<ChangeRoutePointsScreenModel> initialModelProvider;

  public ChangeRoutePointsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChangeRoutePointsExecutor> executorProvider,
      Provider<ChangeRoutePointsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ChangeRoutePointsStoreFactory get() {
    // No result is cached: two calls give two ChangeRoutePointsStoreFactory objects. They may
    // still share dependencies if those bindings are scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ChangeRoutePointsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChangeRoutePointsExecutor> executorProvider,
      Provider<ChangeRoutePointsScreenModel> initialModelProvider) {
    return new ChangeRoutePointsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static ChangeRoutePointsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ChangeRoutePointsExecutor executor,
      ChangeRoutePointsScreenModel initialModel) {
    return new ChangeRoutePointsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
