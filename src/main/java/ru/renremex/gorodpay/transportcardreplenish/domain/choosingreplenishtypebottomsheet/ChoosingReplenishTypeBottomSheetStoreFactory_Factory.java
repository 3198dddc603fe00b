/*
 * Assembles ChoosingReplenishTypeBottomSheetStoreFactory objects for Dagger from an MVIKotlin
 * StoreFactory, a SavedStateKeeper, the replenish-type executor and an initial screen model. The
 * constructor or create() captures the four providers, and only get() reads them, once each in
 * parameter order, always building a new store factory. The executor provider has the type that
 * ChoosingReplenishTypeBottomSheetExecutor_Factory supplies. The result has the type that the
 * store-provider method takes as its argument.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosingReplenishTypeBottomSheetStoreFactory_Factory implements Factory<ChoosingReplenishTypeBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  /**
   * Source of the saved-state keeper handed to the store factory; like the others, it is resolved
   * on each get().
   */
  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ChoosingReplenishTypeBottomSheetExecutor> executorProvider;

  private final Provider<ChoosingReplenishTypeBottomSheetScreenModel> initialModelProvider;

  public ChoosingReplenishTypeBottomSheetStoreFactory_Factory(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChoosingReplenishTypeBottomSheetExecutor> executorProvider,
      Provider<ChoosingReplenishTypeBottomSheetScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ChoosingReplenishTypeBottomSheetStoreFactory get() {
    // If a provider throws, the call stops here before any store factory exists.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ChoosingReplenishTypeBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChoosingReplenishTypeBottomSheetExecutor> executorProvider,
      Provider<ChoosingReplenishTypeBottomSheetScreenModel> initialModelProvider) {
    return new ChoosingReplenishTypeBottomSheetStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static ChoosingReplenishTypeBottomSheetStoreFactory newInstance(
      StoreFactory storeFactory, SavedStateKeeper stateKeeper,
      ChoosingReplenishTypeBottomSheetExecutor executor,
      ChoosingReplenishTypeBottomSheetScreenModel initialModel) {
    return new ChoosingReplenishTypeBottomSheetStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
