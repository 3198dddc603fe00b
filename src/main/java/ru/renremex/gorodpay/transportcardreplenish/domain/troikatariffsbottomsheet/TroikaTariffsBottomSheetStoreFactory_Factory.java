/*
 * Dagger factory that builds a TroikaTariffsBottomSheetStoreFactory from an MVIKotlin StoreFactory
 * and a TroikaTariffsBottomSheetExecutor. Unlike the NFC writer store factory, it takes no
 * saved-state keeper and no initial model. get resolves both providers in order and passes them to
 * newInstance, which constructs a new instance on each call.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TroikaTariffsBottomSheetStoreFactory_Factory implements Factory<TroikaTariffsBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<TroikaTariffsBottomSheetExecutor> executorProvider;

  public TroikaTariffsBottomSheetStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<TroikaTariffsBottomSheetExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TroikaTariffsBottomSheetStoreFactory get() {
    // The executor is resolved on every call, so each store factory gets its own executor unless
    // that binding is scoped.
    return newInstance(storeFactoryProvider.get(), executorProvider.get());
  }

  public static TroikaTariffsBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<TroikaTariffsBottomSheetExecutor> executorProvider) {
    return new TroikaTariffsBottomSheetStoreFactory_Factory(storeFactoryProvider, executorProvider);
  }

  public static TroikaTariffsBottomSheetStoreFactory newInstance(StoreFactory storeFactory,
      TroikaTariffsBottomSheetExecutor executor) {
    return new TroikaTariffsBottomSheetStoreFactory(storeFactory, executor);
  }
}
