/*
 * Provides the DateTimeBottomSheetStore binding: get() pulls a DateTimeBottomSheetStoreFactory
 * from its provider at call time and passes it to the module's provider method, whose result is
 * null-checked before it is returned.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeBottomSheetDIModule_ProvideDateTimeBottomSheetStore$common_googleServicesReleaseFactory implements Factory<DateTimeBottomSheetStore> {
  /**
   * Kept as a Provider so the factory is resolved on each get() call, under whatever scope the
   * component gives that binding.
   */
  private final Provider<DateTimeBottomSheetStoreFactory> factoryProvider;

  public DateTimeBottomSheetDIModule_ProvideDateTimeBottomSheetStore$common_googleServicesReleaseFactory(
      Provider<DateTimeBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DateTimeBottomSheetStore get() {
    return provideDateTimeBottomSheetStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static DateTimeBottomSheetDIModule_ProvideDateTimeBottomSheetStore$common_googleServicesReleaseFactory create(
      Provider<DateTimeBottomSheetStoreFactory> factoryProvider) {
    return new DateTimeBottomSheetDIModule_ProvideDateTimeBottomSheetStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static DateTimeBottomSheetStore provideDateTimeBottomSheetStore$common_googleServicesRelease(
      DateTimeBottomSheetStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DateTimeBottomSheetDIModule.INSTANCE.provideDateTimeBottomSheetStore$common_googleServicesRelease(factory));
  }
}
