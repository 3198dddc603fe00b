/*
 * Provides the GpbConfirmBottomSheetStore binding: get() asks its provider for a
 * GpbConfirmBottomSheetStoreFactory at call time and passes it to the module's provider method,
 * whose result is checked for null before being returned.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpbConfirmBottomSheetDIModule_ProvideGpbConfirmBottomSheetStore$common_googleServicesReleaseFactory implements Factory<GpbConfirmBottomSheetStore> {
  /**
   * Kept as a Provider rather than a value, so the factory is resolved anew on each get() call
   * according to its binding's scope.
   */
  private final Provider<GpbConfirmBottomSheetStoreFactory> factoryProvider;

  public GpbConfirmBottomSheetDIModule_ProvideGpbConfirmBottomSheetStore$common_googleServicesReleaseFactory(
      Provider<GpbConfirmBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GpbConfirmBottomSheetStore get() {
    return provideGpbConfirmBottomSheetStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static GpbConfirmBottomSheetDIModule_ProvideGpbConfirmBottomSheetStore$common_googleServicesReleaseFactory create(
      Provider<GpbConfirmBottomSheetStoreFactory> factoryProvider) {
    return new GpbConfirmBottomSheetDIModule_ProvideGpbConfirmBottomSheetStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static GpbConfirmBottomSheetStore provideGpbConfirmBottomSheetStore$common_googleServicesRelease(
      GpbConfirmBottomSheetStoreFactory factory) {
    // checkNotNullFromProvides throws when the module method returns null, so injection sites
    // never receive a null store.
    return Preconditions.checkNotNullFromProvides(GpbConfirmBottomSheetDIModule.INSTANCE.provideGpbConfirmBottomSheetStore$common_googleServicesRelease(factory));
  }
}
