/*
 * Builds AddFavoriteOnMapStoreFactory objects from a store factory, a saved-state keeper, an
 * AddFavoriteOnMapExecutor and an initial AddFavoriteOnMapScreenModel. get() resolves the four
 * providers and delegates to newInstance, which calls the constructor. The result is what the
 * AddFavoriteOnMapDIModule store factory passes to the module to obtain an AddFavoriteOnMapStore.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavoriteOnMapStoreFactory_Factory implements Factory<AddFavoriteOnMapStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<AddFavoriteOnMapExecutor> executorProvider;

  /**
   * Unlike the choose-region variant, this store factory also receives a screen model, which is
   * injected rather than built here.
   */
  private final Provider<AddFavoriteOnMapScreenModel> initialModelProvider;

  public AddFavoriteOnMapStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AddFavoriteOnMapExecutor> executorProvider,
      Provider<AddFavoriteOnMapScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  /**
   * Resolves all four providers on each call, so a fresh executor and initial model appear
   * whenever their providers are unscoped.
   */
  @Override
  public AddFavoriteOnMapStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static AddFavoriteOnMapStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AddFavoriteOnMapExecutor> executorProvider,
      Provider<AddFavoriteOnMapScreenModel> initialModelProvider) {
    return new AddFavoriteOnMapStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static AddFavoriteOnMapStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, AddFavoriteOnMapExecutor executor,
      AddFavoriteOnMapScreenModel initialModel) {
    return new AddFavoriteOnMapStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
