/*
 * Produces StoriesStoreFactory objects for Dagger by combining an MVIKotlin StoreFactory, a
 * saved-state keeper, a StoriesExecutor and an initial StoriesScreenModel. The four providers are
 * held and resolved on every get, and newInstance performs the construction.
 */
package ru.renremex.gorodpay.stories.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesStoreFactory_Factory implements Factory<StoriesStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolving this provider may itself build a new StoriesExecutor through that type's own
   * factory, so one get can lead to several constructions.
   */
  private final Provider<StoriesExecutor> executorProvider;

  /**
   * The initial screen model is injected, so the store's starting state comes from the graph
   * instead of being built here.
   */
  private final Provider<StoriesScreenModel> initialModelProvider;

  public StoriesStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<StoriesExecutor> executorProvider,
      Provider<StoriesScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public StoriesStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static StoriesStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<StoriesExecutor> executorProvider,
      Provider<StoriesScreenModel> initialModelProvider) {
    return new StoriesStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Takes resolved dependencies in the same order as the constructor; get passes them in that
   * order.
   */
  public static StoriesStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, StoriesExecutor executor, StoriesScreenModel initialModel) {
    return new StoriesStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
