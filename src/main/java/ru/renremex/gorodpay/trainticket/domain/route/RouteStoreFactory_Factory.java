/*
 * Builds RouteStoreFactory objects from a StoreFactory, a SavedStateKeeper, a RouteExecutor and an
 * initial RouteScreenModel. Unlike the train ticket store factory, it also takes a starting screen
 * model, which it resolves from its own provider. get() resolves all four providers, and
 * newInstance calls the constructor with them in the same order.
 */
package ru.renremex.gorodpay.trainticket.domain.route;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteStoreFactory_Factory implements Factory<RouteStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RouteExecutor> executorProvider;

  /**
   * Source of the RouteScreenModel that is handed to the store factory as its initial model; it is
   * resolved once per get().
   */
  private final Provider<RouteScreenModel> initialModelProvider;

  public RouteStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<RouteExecutor> executorProvider,
      Provider<RouteScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RouteStoreFactory get() {
    // Each call builds a new RouteStoreFactory with freshly resolved dependencies.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RouteStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<RouteExecutor> executorProvider,
      Provider<RouteScreenModel> initialModelProvider) {
    return new RouteStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RouteStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RouteExecutor executor, RouteScreenModel initialModel) {
    return new RouteStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
