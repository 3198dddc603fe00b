/*
 * Builds BankListBottomSheetStoreFactory from an MVIKotlin StoreFactory, a SavedStateKeeper and
 * the bank-list executor. It sits between the executor factory and the store provider: the store
 * provider needs this type, and this type needs an executor.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListBottomSheetStoreFactory_Factory implements Factory<BankListBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Each get() draws one executor from here, so every store factory receives its own executor
   * object unless that binding is scoped.
   */
  private final Provider<BankListBottomSheetExecutor> executorProvider;

  public BankListBottomSheetStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BankListBottomSheetExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BankListBottomSheetStoreFactory get() {
    // Resolution order is store factory, then state keeper, then executor. A failure in the
    // executor chain therefore surfaces after the first two are already obtained.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static BankListBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BankListBottomSheetExecutor> executorProvider) {
    return new BankListBottomSheetStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static BankListBottomSheetStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, BankListBottomSheetExecutor executor) {
    return new BankListBottomSheetStoreFactory(storeFactory, stateKeeper, executor);
  }
}
