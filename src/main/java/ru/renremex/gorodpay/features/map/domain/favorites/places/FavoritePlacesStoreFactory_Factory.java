/*
 * Creates FavoritePlacesStoreFactory objects for Dagger from a StoreFactory, a SavedStateKeeper
 * and a FavoritePlacesExecutor provider. Unlike FavoritesStoreFactory_Factory it takes no initial
 * model provider, so only these three values reach the constructor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePlacesStoreFactory_Factory implements Factory<FavoritePlacesStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<FavoritePlacesExecutor> executorProvider;

  public FavoritePlacesStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoritePlacesExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FavoritePlacesStoreFactory get() {
    // The providers are resolved in parameter order on every call. The resulting factory is what
    // the FavoritePlacesStore provider in this package takes as input.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static FavoritePlacesStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<FavoritePlacesExecutor> executorProvider) {
    return new FavoritePlacesStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Accepts dependencies that are already built, so callers holding instances can skip the
   * providers.
   */
  public static FavoritePlacesStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, FavoritePlacesExecutor executor) {
    return new FavoritePlacesStoreFactory(storeFactory, stateKeeper, executor);
  }
}
