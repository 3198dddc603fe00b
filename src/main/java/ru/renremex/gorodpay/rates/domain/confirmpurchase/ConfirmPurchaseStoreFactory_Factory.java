/*
 * Supplies ConfirmPurchaseStoreFactory objects by resolving a store factory, a saved-state keeper,
 * an executor and an initial screen model from providers on every get() call. Because the executor
 * and model providers are queried each time, whether successive store factories share them depends
 * on how those providers are scoped.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPurchaseStoreFactory_Factory implements Factory<ConfirmPurchaseStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ConfirmPurchaseExecutor> executorProvider;

  private final Provider<ConfirmPurchaseScreenModel> initialModelProvider;

  public ConfirmPurchaseStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ConfirmPurchaseExecutor> executorProvider,
      Provider<ConfirmPurchaseScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ConfirmPurchaseStoreFactory get() {
    // Builds a fresh store factory on each call, and nothing is kept between calls.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ConfirmPurchaseStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ConfirmPurchaseExecutor> executorProvider,
      Provider<ConfirmPurchaseScreenModel> initialModelProvider) {
    return new ConfirmPurchaseStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static ConfirmPurchaseStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ConfirmPurchaseExecutor executor,
      ConfirmPurchaseScreenModel initialModel) {
    return new ConfirmPurchaseStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
