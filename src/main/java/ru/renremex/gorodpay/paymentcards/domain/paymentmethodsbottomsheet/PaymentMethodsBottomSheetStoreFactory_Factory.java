/*
 * Supplies PaymentMethodsBottomSheetStoreFactory instances for Dagger. It holds providers for the
 * MVIKotlin StoreFactory, a SavedStateKeeper, the bottom-sheet executor and the initial model.
 * get() resolves all four and passes them through newInstance to the store factory's constructor,
 * creating a new object on every call.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsBottomSheetStoreFactory_Factory implements Factory<PaymentMethodsBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<PaymentMethodsBottomSheetExecutor> executorProvider;

  /**
   * The starting model is injected rather than built here, so whichever binding supplies it
   * decides the sheet's initial state.
   */
  private final Provider<PaymentMethodsBottomSheetModel> initialModelProvider;

  public PaymentMethodsBottomSheetStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PaymentMethodsBottomSheetExecutor> executorProvider,
      Provider<PaymentMethodsBottomSheetModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public PaymentMethodsBottomSheetStoreFactory get() {
    // All four dependencies are pulled in constructor order; a failure in any provider aborts
    // creation.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static PaymentMethodsBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PaymentMethodsBottomSheetExecutor> executorProvider,
      Provider<PaymentMethodsBottomSheetModel> initialModelProvider) {
    return new PaymentMethodsBottomSheetStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Direct constructor call shared by get() and by any caller holding already-resolved
   * dependencies.
   */
  public static PaymentMethodsBottomSheetStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PaymentMethodsBottomSheetExecutor executor,
      PaymentMethodsBottomSheetModel initialModel) {
    return new PaymentMethodsBottomSheetStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
