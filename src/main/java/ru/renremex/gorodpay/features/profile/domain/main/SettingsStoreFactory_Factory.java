/*
 * Builds a SettingsStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper and a
 * SettingsExecutor. get() resolves the three providers left to right and passes them to
 * newInstance. create and newInstance are static routes around the instance path.
 */
package ru.renremex.gorodpay.features.profile.domain.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory_Factory implements Factory<SettingsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * No initial screen model is supplied here, because SettingsScreenModel reaches the executor
   * through SettingsExecutor_Factory instead.
   */
  private final Provider<SettingsExecutor> executorProvider;

  public SettingsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SettingsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SettingsStoreFactory get() {
    // executorProvider is resolved on each call, so every new SettingsStoreFactory holds an
    // executor obtained from a separate lookup.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static SettingsStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SettingsExecutor> executorProvider) {
    return new SettingsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static SettingsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, SettingsExecutor executor) {
    return new SettingsStoreFactory(storeFactory, stateKeeper, executor);
  }
}
