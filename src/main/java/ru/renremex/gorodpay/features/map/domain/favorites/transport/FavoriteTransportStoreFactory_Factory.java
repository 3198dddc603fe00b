/*
 * Assembles a FavoriteTransportStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper and
 * a FavoriteTransportExecutor. get() resolves the three providers and passes them to newInstance,
 * whose argument order mirrors the constructor. Unlike the rename store factory, it injects no
 * initial screen model.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTransportStoreFactory_Factory implements Factory<FavoriteTransportStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<FavoriteTransportExecutor> executorProvider;

  public FavoriteTransportStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoriteTransportExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FavoriteTransportStoreFactory get() {
    // The executor provider is resolved on each call, so every store factory receives whatever
    // instance that binding yields at that moment.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static FavoriteTransportStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoriteTransportExecutor> executorProvider) {
    return new FavoriteTransportStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Being static, this lets the same construction run without building a provider-based factory.
   */
  public static FavoriteTransportStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, FavoriteTransportExecutor executor) {
    return new FavoriteTransportStoreFactory(storeFactory, stateKeeper, executor);
  }
}
