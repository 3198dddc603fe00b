/*
 * Builds a ChoosePointOnMapStoreFactory from a StoreFactory, a SavedStateKeeper and a
 * ChoosePointOnMapExecutor, resolving each from its provider when get() is called and forwarding
 * them to newInstance. Unlike the station-details store factory, it takes no initial model.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePointOnMapStoreFactory_Factory implements Factory<ChoosePointOnMapStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ChoosePointOnMapExecutor> executorProvider;

  public ChoosePointOnMapStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChoosePointOnMapExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ChoosePointOnMapStoreFactory get() {
    // Each call resolves all three providers and constructs a new ChoosePointOnMapStoreFactory, so
    // the executor passed in is whatever executorProvider returns for that call.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static ChoosePointOnMapStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChoosePointOnMapExecutor> executorProvider) {
    return new ChoosePointOnMapStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Argument order matches the constructor: store factory, then state keeper, then executor.
   */
  public static ChoosePointOnMapStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ChoosePointOnMapExecutor executor) {
    return new ChoosePointOnMapStoreFactory(storeFactory, stateKeeper, executor);
  }
}
