/*
 * Produces ChoosingEcartaFlowTypeBottomSheetStoreFactory objects for Dagger by combining an
 * MVIKotlin StoreFactory, a SavedStateKeeper, the sheet's executor and an initial screen model. As
 * a Factory it fits the Provider of the store factory that the store-provider class takes. Its
 * executorProvider has the type that the executor factory supplies. Each get() resolves all four
 * providers again and builds a new store factory, so no executor or model is shared between calls
 * unless their own bindings share them.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosingEcartaFlowTypeBottomSheetStoreFactory_Factory implements Factory<ChoosingEcartaFlowTypeBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ChoosingEcartaFlowTypeBottomSheetExecutor> executorProvider;

  /**
   * Initial screen model, passed as the fourth argument. Its own binding decides whether callers
   * get one shared instance or a new one each time.
   */
  private final Provider<ChoosingEcartaFlowTypeBottomSheetScreenModel> initialModelProvider;

  public ChoosingEcartaFlowTypeBottomSheetStoreFactory_Factory(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChoosingEcartaFlowTypeBottomSheetExecutor> executorProvider,
      Provider<ChoosingEcartaFlowTypeBottomSheetScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ChoosingEcartaFlowTypeBottomSheetStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ChoosingEcartaFlowTypeBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChoosingEcartaFlowTypeBottomSheetExecutor> executorProvider,
      Provider<ChoosingEcartaFlowTypeBottomSheetScreenModel> initialModelProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Direct constructor call with no null checks of its own.
   */
  public static ChoosingEcartaFlowTypeBottomSheetStoreFactory newInstance(
      StoreFactory storeFactory, SavedStateKeeper stateKeeper,
      ChoosingEcartaFlowTypeBottomSheetExecutor executor,
      ChoosingEcartaFlowTypeBottomSheetScreenModel initialModel) {
    return new ChoosingEcartaFlowTypeBottomSheetStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
