/*
 * Provides the BarcodeScannerStore by resolving a BarcodeScannerStoreFactory and passing it to
 * provideBarcodeScannerStore on the BarcodeScannerDIModule singleton. The store is created by the
 * module, and this class only resolves the factory and checks the result.
 */
package ru.renremex.gorodpay.barcodescanner.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeScannerDIModule_ProvideBarcodeScannerStore$barcodescanner_googleServicesReleaseFactory implements Factory<BarcodeScannerStore> {
  private final Provider<BarcodeScannerStoreFactory> factoryProvider;

  public BarcodeScannerDIModule_ProvideBarcodeScannerStore$barcodescanner_googleServicesReleaseFactory(
      Provider<BarcodeScannerStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BarcodeScannerStore get() {
    // The factory is resolved on every get, so an unscoped binding builds a new store per request.
    return provideBarcodeScannerStore$barcodescanner_googleServicesRelease(factoryProvider.get());
  }

  public static BarcodeScannerDIModule_ProvideBarcodeScannerStore$barcodescanner_googleServicesReleaseFactory create(
      Provider<BarcodeScannerStoreFactory> factoryProvider) {
    return new BarcodeScannerDIModule_ProvideBarcodeScannerStore$barcodescanner_googleServicesReleaseFactory(factoryProvider);
  }

  public static BarcodeScannerStore provideBarcodeScannerStore$barcodescanner_googleServicesRelease(
      BarcodeScannerStoreFactory factory) {
    // checkNotNullFromProvides throws if the module returns null, so a null store is never
    // injected.
    return Preconditions.checkNotNullFromProvides(BarcodeScannerDIModule.INSTANCE.provideBarcodeScannerStore$barcodescanner_googleServicesRelease(factory));
  }
}
