/*
 * Supplies a ViewModelFactory for ScanningQrCodeBinder by delegating to the provideVMFactory
 * method on the ScanningQrCodeDIModule singleton INSTANCE. It passes the binder provider through
 * unresolved, so binders are created only when the module's factory asks for them.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanningQrCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<ScanningQrCodeBinder>> {
  private final Provider<ScanningQrCodeBinder> binderProvider;

  public ScanningQrCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(
      Provider<ScanningQrCodeBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ScanningQrCodeBinder> get() {
    // Passes the provider, not a binder, so resolving this factory creates no binder.
    return provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider);
  }

  public static ScanningQrCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<ScanningQrCodeBinder> binderProvider) {
    return new ScanningQrCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ScanningQrCodeBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<ScanningQrCodeBinder> binderProvider) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null factory.
    return Preconditions.checkNotNullFromProvides(ScanningQrCodeDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider));
  }
}
