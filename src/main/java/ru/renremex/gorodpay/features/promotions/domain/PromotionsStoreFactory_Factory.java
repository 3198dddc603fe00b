/*
 * Builds PromotionsStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper and a
 * PromotionsExecutor. get resolves all three providers and passes the results to newInstance. The
 * executor provider is consulted on every get, so each new store factory receives whatever
 * executor that provider yields at that moment.
 */
package ru.renremex.gorodpay.features.promotions.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsStoreFactory_Factory implements Factory<PromotionsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<PromotionsExecutor> executorProvider;

  public PromotionsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PromotionsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PromotionsStoreFactory get() {
    // Resolution order is storeFactory, stateKeeper, then executor, matching the constructor.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static PromotionsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PromotionsExecutor> executorProvider) {
    return new PromotionsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static PromotionsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PromotionsExecutor executor) {
    return new PromotionsStoreFactory(storeFactory, stateKeeper, executor);
  }
}
