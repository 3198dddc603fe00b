/*
 * Assembles a MainMapStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper and a
 * MainMapExecutor, which is itself produced from the executor's twelve dependencies. get()
 * resolves the three providers and forwards them through newInstance to the constructor in the
 * same order.
 */
package ru.renremex.gorodpay.features.map.domain.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMapStoreFactory_Factory implements Factory<MainMapStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<MainMapExecutor> executorProvider;

  public MainMapStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<MainMapExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MainMapStoreFactory get() {
    // Resolving executorProvider here can build a MainMapExecutor with all twelve of its
    // dependencies, so this lookup may cost far more than the other two.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static MainMapStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<MainMapExecutor> executorProvider) {
    return new MainMapStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Takes resolved values directly, so a MainMapStoreFactory can be created without the provider
   * wrapper.
   */
  public static MainMapStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, MainMapExecutor executor) {
    return new MainMapStoreFactory(storeFactory, stateKeeper, executor);
  }
}
