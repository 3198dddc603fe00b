/*
 * Builds a TroikaTariffsBottomSheetBinder from its store and dispatchers, both held as providers.
 * get asks each provider once per call, store first, then passes the pair to newInstance, which
 * calls the binder's constructor. create wraps the providers, and newInstance serves callers that
 * already hold the values.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetStore;

public final class TroikaTariffsBottomSheetBinder_Factory implements Factory<TroikaTariffsBottomSheetBinder> {
  private final Provider<TroikaTariffsBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public TroikaTariffsBottomSheetBinder_Factory(Provider<TroikaTariffsBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TroikaTariffsBottomSheetBinder get() {
    // Every call yields a new binder because newInstance always uses new; only the store and the
    // dispatchers may be shared, depending on their providers.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static TroikaTariffsBottomSheetBinder_Factory create(
      Provider<TroikaTariffsBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TroikaTariffsBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  public static TroikaTariffsBottomSheetBinder newInstance(TroikaTariffsBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new TroikaTariffsBottomSheetBinder(store, dispatchersProvider);
  }
}
