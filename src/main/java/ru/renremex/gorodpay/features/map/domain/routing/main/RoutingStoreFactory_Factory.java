/*
 * Provides RoutingStoreFactory to Dagger by combining an MVIKotlin StoreFactory, a
 * SavedStateKeeper, a RoutingExecutor and an initial RoutingScreenModel. Its output is what the
 * RoutingStore provider factory feeds into RoutingDIModule to obtain the store itself.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingStoreFactory_Factory implements Factory<RoutingStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RoutingExecutor> executorProvider;

  /**
   * Supplies the screen model the store starts from. It is resolved on each get() call, so every
   * factory built gets the value that binding returns at that moment.
   */
  private final Provider<RoutingScreenModel> initialModelProvider;

  public RoutingStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<RoutingExecutor> executorProvider,
      Provider<RoutingScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RoutingStoreFactory get() {
    // Resolves the four providers once per call and returns a new RoutingStoreFactory. The
    // argument order must match the constructor in newInstance.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RoutingStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<RoutingExecutor> executorProvider,
      Provider<RoutingScreenModel> initialModelProvider) {
    return new RoutingStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static RoutingStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RoutingExecutor executor, RoutingScreenModel initialModel) {
    return new RoutingStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
