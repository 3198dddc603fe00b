/*
 * Builds EcartaRefillStatusStoreFactory objects for Dagger from four providers: the MVIKotlin
 * StoreFactory, a SavedStateKeeper, the refill-status executor and a screen model. get() resolves
 * all four and passes them to newInstance, which always constructs a new factory object. The DI
 * module's provide method takes this type to produce the refill-status store, so the executor and
 * model supplied here are what that store is built with.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcartaRefillStatusStoreFactory_Factory implements Factory<EcartaRefillStatusStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EcartaRefillStatusExecutor> executorProvider;

  /**
   * Supplies the value passed to the constructor as initialModel. Like the other providers, it is
   * resolved again each time get() runs.
   */
  private final Provider<EcartaRefillStatusScreenModel> initialModelProvider;

  public EcartaRefillStatusStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EcartaRefillStatusExecutor> executorProvider,
      Provider<EcartaRefillStatusScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public EcartaRefillStatusStoreFactory get() {
    // Java evaluates the four provider calls left to right, so any side effects in those providers
    // happen in constructor-argument order: store factory, state keeper, executor, then model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static EcartaRefillStatusStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EcartaRefillStatusExecutor> executorProvider,
      Provider<EcartaRefillStatusScreenModel> initialModelProvider) {
    return new EcartaRefillStatusStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Performs no checks of its own; the four values are passed to the constructor exactly as given.
   */
  public static EcartaRefillStatusStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EcartaRefillStatusExecutor executor,
      EcartaRefillStatusScreenModel initialModel) {
    return new EcartaRefillStatusStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
