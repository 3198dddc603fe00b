/*
 * Builds a DateTimeBottomSheetBinder from a DateTimeBottomSheetStore and a DispatchersProvider
 * supplied by providers. get() reads both providers on every call and passes them to newInstance.
 * No binder is cached here, so reuse depends entirely on how the providers given to create are
 * scoped.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetStore;

public final class DateTimeBottomSheetBinder_Factory implements Factory<DateTimeBottomSheetBinder> {
  private final Provider<DateTimeBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public DateTimeBottomSheetBinder_Factory(Provider<DateTimeBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DateTimeBottomSheetBinder get() {
    // Store is fetched before dispatchers, matching the binder constructor's parameter order.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static DateTimeBottomSheetBinder_Factory create(
      Provider<DateTimeBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DateTimeBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Static entry for callers holding concrete dependencies rather than providers.
   */
  public static DateTimeBottomSheetBinder newInstance(DateTimeBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new DateTimeBottomSheetBinder(store, dispatchersProvider);
  }
}
