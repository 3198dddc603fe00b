/*
 * Supplies a ViewModelFactory for BarcodeScannerBinder by delegating to the BarcodeScannerDIModule
 * singleton. Unlike the other factories, get passes the Provider itself rather than a resolved
 * binder. That leaves the module's factory to decide when, and how often, a binder is obtained.
 */
package ru.renremex.gorodpay.barcodescanner.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeScannerDIModule_ProvideVMFactory$barcodescanner_googleServicesReleaseFactory implements Factory<ViewModelFactory<BarcodeScannerBinder>> {
  private final Provider<BarcodeScannerBinder> providerProvider;

  public BarcodeScannerDIModule_ProvideVMFactory$barcodescanner_googleServicesReleaseFactory(
      Provider<BarcodeScannerBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<BarcodeScannerBinder> get() {
    return provideVMFactory$barcodescanner_googleServicesRelease(providerProvider);
  }

  public static BarcodeScannerDIModule_ProvideVMFactory$barcodescanner_googleServicesReleaseFactory create(
      Provider<BarcodeScannerBinder> providerProvider) {
    return new BarcodeScannerDIModule_ProvideVMFactory$barcodescanner_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<BarcodeScannerBinder> provideVMFactory$barcodescanner_googleServicesRelease(
      Provider<BarcodeScannerBinder> provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null factory never reaches the graph.
    return Preconditions.checkNotNullFromProvides(BarcodeScannerDIModule.INSTANCE.provideVMFactory$barcodescanner_googleServicesRelease(provider));
  }
}
