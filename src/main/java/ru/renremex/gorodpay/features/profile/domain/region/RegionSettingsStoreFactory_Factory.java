/*
 * Dagger factory for RegionSettingsStoreFactory. It resolves the MVIKotlin StoreFactory, a
 * SavedStateKeeper, a RegionSettingsExecutor and the initial RegionSettingsScreenModel, then
 * passes them to the store factory's constructor. The RegionSettingsDIModule store provider takes
 * this result and asks the module for the RegionSettingsStore.
 */
package ru.renremex.gorodpay.features.profile.domain.region;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionSettingsStoreFactory_Factory implements Factory<RegionSettingsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolving this provider can run RegionSettingsExecutor_Factory.get(), which pulls in all nine
   * executor dependencies.
   */
  private final Provider<RegionSettingsExecutor> executorProvider;

  /**
   * The same model type is also given to the executor. If the binding is not shared, the executor
   * and the store factory each get their own RegionSettingsScreenModel.
   */
  private final Provider<RegionSettingsScreenModel> initialModelProvider;

  public RegionSettingsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RegionSettingsExecutor> executorProvider,
      Provider<RegionSettingsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RegionSettingsStoreFactory get() {
    // Resolves all four providers and builds a new RegionSettingsStoreFactory on each call. This
    // class keeps no instance.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static RegionSettingsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RegionSettingsExecutor> executorProvider,
      Provider<RegionSettingsScreenModel> initialModelProvider) {
    return new RegionSettingsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Direct construction from resolved values. The get() path also ends here.
   */
  public static RegionSettingsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RegionSettingsExecutor executor,
      RegionSettingsScreenModel initialModel) {
    return new RegionSettingsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
