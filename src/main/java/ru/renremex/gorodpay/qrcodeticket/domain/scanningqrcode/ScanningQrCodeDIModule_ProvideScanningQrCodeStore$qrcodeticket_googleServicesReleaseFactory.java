/*
 * Dagger factory that turns a ScanningQrCodeStoreFactory into a ScanningQrCodeStore by delegating
 * to the singleton ScanningQrCodeDIModule.INSTANCE. get() resolves the store factory and passes it
 * to the static provide method, which callers can also use directly.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanningQrCodeDIModule_ProvideScanningQrCodeStore$qrcodeticket_googleServicesReleaseFactory implements Factory<ScanningQrCodeStore> {
  private final Provider<ScanningQrCodeStoreFactory> factoryProvider;

  public ScanningQrCodeDIModule_ProvideScanningQrCodeStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<ScanningQrCodeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ScanningQrCodeStore get() {
    // The store factory is resolved from its provider on every get() call, not once at
    // construction.
    return provideScanningQrCodeStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static ScanningQrCodeDIModule_ProvideScanningQrCodeStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<ScanningQrCodeStoreFactory> factoryProvider) {
    return new ScanningQrCodeDIModule_ProvideScanningQrCodeStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static ScanningQrCodeStore provideScanningQrCodeStore$qrcodeticket_googleServicesRelease(
      ScanningQrCodeStoreFactory factory) {
    // A null result from the module method raises an exception here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(ScanningQrCodeDIModule.INSTANCE.provideScanningQrCodeStore$qrcodeticket_googleServicesRelease(factory));
  }
}
