/*
 * Builds HomeStoreFactory instances from a StoreFactory, a SavedStateKeeper, a HomeExecutor and an
 * initial HomeScreenModel. get resolves all four providers at call time and hands the values to
 * newInstance, which can also be called directly when the dependencies are already at hand. Each
 * get creates a new HomeStoreFactory around whatever executor and model the providers return.
 */
package ru.renremex.gorodpay.features.home.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStoreFactory_Factory implements Factory<HomeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<HomeExecutor> executorProvider;

  /**
   * The model fetched here becomes the initialModel constructor argument; it is fetched again on
   * every get.
   */
  private final Provider<HomeScreenModel> initialModelProvider;

  public HomeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<HomeExecutor> executorProvider,
      Provider<HomeScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public HomeStoreFactory get() {
    // Provider order matches the HomeStoreFactory constructor: store factory, state keeper,
    // executor, initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static HomeStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<HomeExecutor> executorProvider,
      Provider<HomeScreenModel> initialModelProvider) {
    return new HomeStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static HomeStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, HomeExecutor executor, HomeScreenModel initialModel) {
    return new HomeStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
