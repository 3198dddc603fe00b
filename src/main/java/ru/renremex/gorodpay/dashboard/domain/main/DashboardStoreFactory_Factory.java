/*
 * Creates DashboardStoreFactory objects for Dagger from three providers: a StoreFactory, a
 * SavedStateKeeper and a DashboardExecutor. get() resolves all three and calls newInstance, which
 * runs the DashboardStoreFactory constructor. The result is the type that the DashboardDIModule
 * provide method takes to build the DashboardStore.
 */
package ru.renremex.gorodpay.dashboard.domain.main;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardStoreFactory_Factory implements Factory<DashboardStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<DashboardExecutor> executorProvider;

  public DashboardStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<DashboardExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public DashboardStoreFactory get() {
    // executorProvider is resolved on each call, so every new DashboardStoreFactory gets a freshly
    // obtained DashboardExecutor unless that provider is scoped.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static DashboardStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<DashboardExecutor> executorProvider) {
    return new DashboardStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Builds the factory directly from resolved values, in the same argument order as the
   * constructor, without going through any provider.
   */
  public static DashboardStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, DashboardExecutor executor) {
    return new DashboardStoreFactory(storeFactory, stateKeeper, executor);
  }
}
