/*
 * Provides a SolvencyCheckStoreFactory built from the library StoreFactory, a SavedStateKeeper,
 * the solvency-check executor and an initial screen model. get() resolves all four providers on
 * each call and hands them to newInstance, so every call yields a new factory object with freshly
 * obtained dependencies.
 */
package ru.renremex.gorodpay.solvencycheck.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SolvencyCheckStoreFactory_Factory implements Factory<SolvencyCheckStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolved on each get(); if this provider is SolvencyCheckExecutor_Factory without scoping,
   * each store factory receives its own new executor.
   */
  private final Provider<SolvencyCheckExecutor> executorProvider;

  /**
   * Passed both to this factory and, through its own provider, to the executor, so the store and
   * the executor each start from a SolvencyCheckScreenModel.
   */
  private final Provider<SolvencyCheckScreenModel> initialModelProvider;

  public SolvencyCheckStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SolvencyCheckExecutor> executorProvider,
      Provider<SolvencyCheckScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public SolvencyCheckStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static SolvencyCheckStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SolvencyCheckExecutor> executorProvider,
      Provider<SolvencyCheckScreenModel> initialModelProvider) {
    return new SolvencyCheckStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Constructs directly without providers; the argument order must match the
   * SolvencyCheckStoreFactory constructor.
   */
  public static SolvencyCheckStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, SolvencyCheckExecutor executor,
      SolvencyCheckScreenModel initialModel) {
    return new SolvencyCheckStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
