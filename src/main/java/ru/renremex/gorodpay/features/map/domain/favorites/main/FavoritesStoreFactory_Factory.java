/*
 * Creates FavoritesStoreFactory objects for Dagger from four providers: the MVIKotlin
 * StoreFactory, a SavedStateKeeper, the FavoritesExecutor and a FavoritesScreenModel. get()
 * resolves them and delegates to newInstance. The resulting FavoritesStoreFactory is what the
 * FavoritesStore provider in this package consumes.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesStoreFactory_Factory implements Factory<FavoritesStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<FavoritesExecutor> executorProvider;

  /**
   * The model is injected as well, so whatever binding supplies FavoritesScreenModel decides the
   * value the store factory receives as initialModel.
   */
  private final Provider<FavoritesScreenModel> initialModelProvider;

  public FavoritesStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoritesExecutor> executorProvider,
      Provider<FavoritesScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public FavoritesStoreFactory get() {
    // All four providers are resolved on every call, in parameter order, and a new
    // FavoritesStoreFactory is returned each time.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static FavoritesStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoritesExecutor> executorProvider,
      Provider<FavoritesScreenModel> initialModelProvider) {
    return new FavoritesStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static FavoritesStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, FavoritesExecutor executor,
      FavoritesScreenModel initialModel) {
    return new FavoritesStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
