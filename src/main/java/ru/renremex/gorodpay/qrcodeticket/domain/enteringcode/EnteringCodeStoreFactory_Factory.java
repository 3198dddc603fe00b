/*
 * Builds EnteringCodeStoreFactory objects from the MVIKotlin StoreFactory, a SavedStateKeeper and
 * an EnteringCodeExecutor, all three read from Providers only when get() runs. The executor
 * arrives through a Provider of the type that EnteringCodeExecutor_Factory produces, so when the
 * two are wired together, one request for a store factory also builds an executor.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnteringCodeStoreFactory_Factory implements Factory<EnteringCodeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EnteringCodeExecutor> executorProvider;

  public EnteringCodeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnteringCodeExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EnteringCodeStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static EnteringCodeStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EnteringCodeExecutor> executorProvider) {
    return new EnteringCodeStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * get() passes its arguments by position, so this order has to stay aligned with the
   * EnteringCodeStoreFactory constructor signature.
   */
  public static EnteringCodeStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EnteringCodeExecutor executor) {
    return new EnteringCodeStoreFactory(storeFactory, stateKeeper, executor);
  }
}
