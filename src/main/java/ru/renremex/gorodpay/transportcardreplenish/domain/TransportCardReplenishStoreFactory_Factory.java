/*
 * Produces TransportCardReplenishStoreFactory objects for Dagger. Each one combines an MVIKotlin
 * StoreFactory, a SavedStateKeeper, the replenish executor and an initial
 * TransportCardReplenishScreenModel. get() resolves the four providers and routes them through
 * newInstance. The store-providing factory in this package takes a Provider of this type, so this
 * class can feed the chain that ends in a TransportCardReplenishStore.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportCardReplenishStoreFactory_Factory implements Factory<TransportCardReplenishStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TransportCardReplenishExecutor> executorProvider;

  /**
   * The starting screen model is injected rather than built here, so each store factory starts
   * from whatever this provider returns.
   */
  private final Provider<TransportCardReplenishScreenModel> initialModelProvider;

  public TransportCardReplenishStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TransportCardReplenishExecutor> executorProvider,
      Provider<TransportCardReplenishScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TransportCardReplenishStoreFactory get() {
    // When executorProvider is TransportCardReplenishExecutor_Factory, this call also resolves all
    // nine executor dependencies, so one store factory pulls in the whole executor graph.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static TransportCardReplenishStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TransportCardReplenishExecutor> executorProvider,
      Provider<TransportCardReplenishScreenModel> initialModelProvider) {
    return new TransportCardReplenishStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Arguments map by position to the TransportCardReplenishStoreFactory constructor: StoreFactory,
   * state keeper, executor, then initial model.
   */
  public static TransportCardReplenishStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TransportCardReplenishExecutor executor,
      TransportCardReplenishScreenModel initialModel) {
    return new TransportCardReplenishStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
