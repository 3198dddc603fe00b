/*
 * Builds a RegisterLocalCardByNumberStoreFactory from a StoreFactory, a SavedStateKeeper and a
 * RegisterLocalCardByNumberExecutor. It takes the executor made by
 * RegisterLocalCardByNumberExecutor_Factory and feeds the DI module factory, which turns this
 * store factory into a RegisterLocalCardByNumberStore. The providers are fixed at construction.
 * Either create wraps them for Dagger, or newInstance builds the object from values already in
 * hand.
 */
package ru.renremex.gorodpay.cards.domain.localcards;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterLocalCardByNumberStoreFactory_Factory implements Factory<RegisterLocalCardByNumberStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<RegisterLocalCardByNumberExecutor> executorProvider;

  public RegisterLocalCardByNumberStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RegisterLocalCardByNumberExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public RegisterLocalCardByNumberStoreFactory get() {
    // Arguments are resolved left to right: store factory, state keeper, then executor. Every call
    // asks the executor provider again and constructs a new store factory, so executors are shared
    // between calls only if that provider returns the same instance.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static RegisterLocalCardByNumberStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<RegisterLocalCardByNumberExecutor> executorProvider) {
    return new RegisterLocalCardByNumberStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static RegisterLocalCardByNumberStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, RegisterLocalCardByNumberExecutor executor) {
    return new RegisterLocalCardByNumberStoreFactory(storeFactory, stateKeeper, executor);
  }
}
