/*
 * Assembles a FavoriteRenameStoreFactory from four dependencies: an MVIKotlin StoreFactory, a
 * SavedStateKeeper, a FavoriteRenameExecutor and an initial FavoriteRenameScreenModel. get()
 * resolves every provider in that order and passes the values to newInstance, which calls the
 * constructor in the same order. If a parameter is added, both argument lists must stay aligned
 * with it.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRenameStoreFactory_Factory implements Factory<FavoriteRenameStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<FavoriteRenameExecutor> executorProvider;

  /**
   * Unlike the transport and main-map store factories, this one also injects an initial screen
   * model, so the graph must contain a binding for FavoriteRenameScreenModel.
   */
  private final Provider<FavoriteRenameScreenModel> initialModelProvider;

  public FavoriteRenameStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoriteRenameExecutor> executorProvider,
      Provider<FavoriteRenameScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public FavoriteRenameStoreFactory get() {
    // Each call resolves all four providers, so every store factory is built from freshly obtained
    // dependencies.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static FavoriteRenameStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoriteRenameExecutor> executorProvider,
      Provider<FavoriteRenameScreenModel> initialModelProvider) {
    return new FavoriteRenameStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Takes already resolved values, so a store factory can be built without wrapping each argument
   * in a Provider.
   */
  public static FavoriteRenameStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, FavoriteRenameExecutor executor,
      FavoriteRenameScreenModel initialModel) {
    return new FavoriteRenameStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
