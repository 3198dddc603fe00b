/*
 * Creates a GpbConfirmBottomSheetBinder from a GpbConfirmBottomSheetStore and a
 * DispatchersProvider obtained through providers. Every get() re-reads both providers and forwards
 * the values to newInstance. The factory holds no binder itself, so sharing of binders or stores
 * follows only from the providers passed to create.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetStore;

public final class GpbConfirmBottomSheetBinder_Factory implements Factory<GpbConfirmBottomSheetBinder> {
  private final Provider<GpbConfirmBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GpbConfirmBottomSheetBinder_Factory(Provider<GpbConfirmBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GpbConfirmBottomSheetBinder get() {
    // Both dependencies are resolved at this moment, not when the factory is constructed.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static GpbConfirmBottomSheetBinder_Factory create(
      Provider<GpbConfirmBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GpbConfirmBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder directly from concrete dependencies, bypassing providers.
   */
  public static GpbConfirmBottomSheetBinder newInstance(GpbConfirmBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new GpbConfirmBottomSheetBinder(store, dispatchersProvider);
  }
}
