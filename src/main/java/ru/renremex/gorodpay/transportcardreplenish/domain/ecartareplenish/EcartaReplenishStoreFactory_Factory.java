/*
 * Builds EcartaReplenishStoreFactory objects for Dagger from four providers: the MVIKotlin
 * StoreFactory, a SavedStateKeeper, the replenish executor and a screen model. get() resolves all
 * four and passes them to newInstance, which always constructs a new factory object. The DI
 * module's provide method takes this type to produce the replenish store, so the executor and
 * model supplied here are what that store is built with.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcartaReplenishStoreFactory_Factory implements Factory<EcartaReplenishStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EcartaReplenishExecutor> executorProvider;

  /**
   * Supplies the value passed to the constructor as initialModel and is resolved again on each
   * get().
   */
  private final Provider<EcartaReplenishScreenModel> initialModelProvider;

  public EcartaReplenishStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EcartaReplenishExecutor> executorProvider,
      Provider<EcartaReplenishScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public EcartaReplenishStoreFactory get() {
    // Providers are resolved left to right in constructor-argument order: store factory, state
    // keeper, executor, then model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static EcartaReplenishStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EcartaReplenishExecutor> executorProvider,
      Provider<EcartaReplenishScreenModel> initialModelProvider) {
    return new EcartaReplenishStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Performs no checks of its own; the four values are passed to the constructor unchanged.
   */
  public static EcartaReplenishStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EcartaReplenishExecutor executor,
      EcartaReplenishScreenModel initialModel) {
    return new EcartaReplenishStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
