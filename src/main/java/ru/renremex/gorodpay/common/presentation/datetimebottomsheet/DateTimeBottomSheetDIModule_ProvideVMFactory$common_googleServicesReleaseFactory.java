/*
 * Supplies a ViewModelFactory for DateTimeBottomSheetBinder by delegating to the
 * DateTimeBottomSheetDIModule singleton. Unlike the binder factories, it passes the Provider
 * itself rather than a resolved binder. No binder is obtained in this class, and when one is
 * obtained is left to the module method.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeBottomSheetDIModule_ProvideVMFactory$common_googleServicesReleaseFactory implements Factory<ViewModelFactory<DateTimeBottomSheetBinder>> {
  private final Provider<DateTimeBottomSheetBinder> binderProvider;

  public DateTimeBottomSheetDIModule_ProvideVMFactory$common_googleServicesReleaseFactory(
      Provider<DateTimeBottomSheetBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<DateTimeBottomSheetBinder> get() {
    // The stored provider is forwarded unread, so each get() builds a new ViewModelFactory around
    // the same provider.
    return provideVMFactory$common_googleServicesRelease(binderProvider);
  }

  public static DateTimeBottomSheetDIModule_ProvideVMFactory$common_googleServicesReleaseFactory create(
      Provider<DateTimeBottomSheetBinder> binderProvider) {
    return new DateTimeBottomSheetDIModule_ProvideVMFactory$common_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<DateTimeBottomSheetBinder> provideVMFactory$common_googleServicesRelease(
      Provider<DateTimeBottomSheetBinder> binderProvider) {
    // checkNotNullFromProvides turns a null result from the module method into an exception
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(DateTimeBottomSheetDIModule.INSTANCE.provideVMFactory$common_googleServicesRelease(binderProvider));
  }
}
